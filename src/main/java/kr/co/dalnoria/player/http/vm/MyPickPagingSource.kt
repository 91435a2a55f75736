/*
 * Fetches the user's pick lists one page at a time for the Paging library, choosing the endpoint
 * by viewModel.key and reading every request setting from the view model. Each load builds a
 * Retrofit call, runs it on the IO dispatcher, and parses the JSON body twice: first as a
 * BaseResponse, which is passed to the service handler and result-checked, then as the list
 * response that becomes the page. Items are wrapped with a block flag. The next key is derived
 * from the server's page info, the view model's thumbSize and the item count, so loading can stop
 * early.
 */
package kr.co.dalnoria.player.http.vm

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.dalnoria.player.bindable.LivePickInfo
import kr.co.dalnoria.player.http.model.LivePickListResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.fragments.main.PickFragment
import kotlin.math.floor

/**
 * Loads pick lists forward only, one page per key starting at 1. The endpoint depends on
 * viewModel.key.
 */
class MyPickPagingSource(
    private val viewModel: MyPickViewModel
) : PagingSource<Int, LivePickInfo>() {

    /**
     * Returning null makes every refresh restart with a null key, which load treats as page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, LivePickInfo>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LivePickInfo> {
        val page = params.key ?: 1

        // 게스트면 첫 페이지를 빈 결과로 처리
        if (page == 1 && SocketVmHolder.bindableState.isUserMissing) {
            return LoadResult.Page(data = emptyList(), prevKey = null, nextKey = null)
        }

        return try {
            // Keys are 1-based, so with pageSize 20, page 3 starts at offset 40.
            val offset = (page - 1) * viewModel.pageSize

            // Every endpoint gets the view model's class name as its first argument.
            val where = MyPickViewModel::class.java.name
            // FAN sorts by "rank" and also passes hideOnly, WATCH uses "new", GIFT uses "gift",
            // and any other key loads bookmarks, which take no sort string.
            val call = when (viewModel.key) {
                PickFragment.ViewType.FAN ->
                    viewModel.service.api.getLiveFans(
                        where,
                        viewModel.isLive,
                        "rank",
                        offset,
                        viewModel.pageSize,
                        viewModel.imageResize,
                        viewModel.imageWidth,
                        viewModel.imageHeight,
                        viewModel.adultShowYN,
                        viewModel.hideOnly
                    )
                PickFragment.ViewType.WATCH -> viewModel.service.api.getLiveWatchList(
                    where,
                    viewModel.isLive,
                    "new",
                    offset,
                    viewModel.pageSize,
                    viewModel.imageResize,
                    viewModel.imageWidth,
                    viewModel.imageHeight,
                    viewModel.adultShowYN
                )
                PickFragment.ViewType.GIFT -> viewModel.service.api.getLiveGifts(
                    where,
                    viewModel.isLive,
                    "gift",
                    offset,
                    viewModel.pageSize,
                    viewModel.imageResize,
                    viewModel.imageWidth,
                    viewModel.imageHeight,
                    viewModel.adultShowYN
                )
                else -> viewModel.service.api.getBookmarks(
                    where,
                    viewModel.isLive,
                    offset,
                    viewModel.pageSize,
                    viewModel.imageResize,
                    viewModel.imageWidth,
                    viewModel.imageHeight,
                    viewModel.adultShowYN
                )
            }

            // execute() blocks, so it runs on Dispatchers.IO rather than the caller's context.
            val response = withContext(Dispatchers.IO) { call.execute() }
            // A non-2xx HTTP status becomes an Error carrying a plain Exception.
            if (!response.raw().isSuccessful) {
                return LoadResult.Error(Exception())
            }
            val raw = response.body() ?: return LoadResult.Error(Exception())
            val baseResp = viewModel.jsonMapper.readValue(raw, BaseResponse::class.java)
            if (baseResp != null) {
                // The handler sees every parsed base response, failed ones included, before result
                // is checked.
                viewModel.service.handler.invoke(baseResp, raw)
            }
            if (baseResp == null || !baseResp.result) {
                val message = baseResp!!.message ?: "PICK 리스트를 가져오는데 실패했습니다."
                return LoadResult.Error(MyPickViewModel.ResponseException(baseResp, message))
            }

            val list = viewModel.jsonMapper.readValue(raw, LivePickListResponse::class.java)
            val items = list.list.map { item ->
                val blocked = viewModel.mainRetrofitVm.getBlockedBj(item.userIdx)
                // An item is flagged as blocked only when the lookup returns an entry whose bjIdx
                // equals the item's userIdx.
                val block = blocked != null && item.userIdx == blocked.bjIdx
                LivePickInfo(item, block)
            }

            // 페이징 종료 조건
            val lastPage = floor(list.page.total.toDouble() / viewModel.pageSize).toInt() + 1

            // Each successful load writes the response's hideCount into viewModel.pageIndex.
            viewModel.pageIndex = list.hideCount

            // All three must hold. For page 2 with pageSize 20 and thumbSize 100: 20 + 20 < 100,
            // lastPage 3 >= 2, and 20 items >= 20, so the next key is 3. A short page ends paging.
            val hasMore = (offset + viewModel.pageSize < viewModel.thumbSize) &&
                (lastPage >= list.page.page) &&
                (list.list.size >= viewModel.pageSize)
            val nextKey = if (hasMore) (list.page.page + 1) else null

            LoadResult.Page(
                data = items,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            // Exceptions from the request or from JSON parsing surface as a load error instead of
            // propagating.
            LoadResult.Error(e)
        }
    }
}
