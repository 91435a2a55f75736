/*
 * Loads ranking entries page by page for the Paging library from the live cache endpoint, with
 * viewModel.key and the other request settings taken from RankingViewModel. The body is parsed
 * twice: as a BaseResponse that the service handler receives and whose result gates the load, then
 * as a CacheListResponse whose items are wrapped with a block flag. Paging stops at the view
 * model's maxImageSize, at the server's last page, or on a short page.
 */
package kr.co.dalnoria.player.http.vm

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.dalnoria.player.bindable.BJRankBindable
import kr.co.dalnoria.player.http.model.CacheListResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kotlin.math.floor

class RankingPagingSource(
    private val viewModel: RankingViewModel
) : PagingSource<Int, BJRankBindable>() {

    /**
     * A null refresh key sends every refresh back to page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, BJRankBindable>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BJRankBindable> {
        return try {
            val page = params.key ?: 1
            // With page 1 and pageSize 30, the offset is 0. Page 2 starts at 30.
            val offset = (page - 1) * viewModel.pageSize

            val call = viewModel.service.api.getLiveCache(
                RankingViewModel::class.java.name,
                viewModel.key,
                offset,
                viewModel.pageSize,
                viewModel.imageResize,
                viewModel.imageWidth,
                viewModel.imageHeight,
                viewModel.adultShowYN
            )

            val response = withContext(Dispatchers.IO) { call.execute() }
            if (!response.raw().isSuccessful) {
                return LoadResult.Error(Exception())
            }
            val raw = response.body() ?: return LoadResult.Error(Exception())
            // A failed result returns an ApiException carrying the server message, or the fixed
            // text when there is none.
            val baseResp = viewModel.jsonMapper.readValue(raw, BaseResponse::class.java)
            if (baseResp != null) {
                viewModel.service.handler.invoke(baseResp, raw)
            }
            if (baseResp == null || !baseResp.result) {
                val message = baseResp!!.message ?: "랭킹 리스트를 가져오는데 실패했습니다."
                return LoadResult.Error(RankingViewModel.ApiException(baseResp, message))
            }

            val cache = viewModel.jsonMapper.readValue(raw, CacheListResponse::class.java)
            val items = cache.list.map { item ->
                val blocked = viewModel.mainRetrofitVm.getBlockedBj(item.userIdx)
                // The block flag is set only when the returned entry's bjIdx matches the item's
                // userIdx.
                val block = blocked != null && item.userIdx == blocked.bjIdx
                BJRankBindable(item, block)
            }

            val lastPage = floor(cache.page.total.toDouble() / viewModel.pageSize).toInt() + 1
            // With offset 30, pageSize 30 and maxImageSize 60, 60 < 60 is false, so page 2 is the
            // last page even if more items exist.
            val hasMore = (offset + viewModel.pageSize < viewModel.maxImageSize) &&
                (lastPage >= cache.page.page) &&
                (cache.list.size >= viewModel.pageSize)
            val nextKey = if (hasMore) (cache.page.page + 1) else null

            LoadResult.Page(
                data = items,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            // Network and parsing exceptions alike are returned as LoadResult.Error.
            LoadResult.Error(e)
        }
    }
}
