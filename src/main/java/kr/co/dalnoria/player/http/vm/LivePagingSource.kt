/*
 * Serves live list pages to Paging with the same flow as the enquiry list. A 1-based key becomes
 * an offset, and getLiveIndex runs on Dispatchers.IO. The body is parsed as BaseResponse for
 * service.handler, then as LiveListResponse when result is true. The request also carries the view
 * model's image size, key, cursor and filter settings. Each item is wrapped in MediaInfo with a
 * blocked flag looked up per user.
 */
package kr.co.dalnoria.player.http.vm

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.dalnoria.player.bindable.MediaInfo
import kr.co.dalnoria.player.http.model.LiveListResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.ENUMYN

class LivePagingSource(private val viewModel: LiveViewModel) : PagingSource<Int, MediaInfo>() {
    /**
     * A null refresh key sends every refresh back to page 1 through the key default in load.
     */
    override fun getRefreshKey(state: PagingState<Int, MediaInfo>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MediaInfo> {
        try {
            val position = params.key ?: 1
            // Key 1 gives offset 0, so the first load starts at the beginning of the list.
            val offset = (position - 1) * viewModel.pageSize

            // nextCursor is read from the view model on every load, and a null cursor is sent as
            // an empty string.
            val call = viewModel.service.apiService.getLiveIndex(
                LiveViewModel::class.java.name,
                viewModel.imageResize, viewModel.imageWidth, viewModel.imageHeight,
                offset, viewModel.pageSize,
                viewModel.key, viewModel.nextCursor ?: "",
                ENUMYN.Y,
                viewModel.adultShowYN, viewModel.onlyNewBj
            )

            val response = withContext(Dispatchers.IO) { call.execute() }
            if (!response.isSuccessful) {
                return LoadResult.Error(Exception())
            }

            val responseBody = response.body()
            if (responseBody == null) {
                return LoadResult.Error(Exception())
            }

            // error 알기위해
            val res = viewModel.jsonMapper.readValue(responseBody, BaseResponse::class.java)
            if (res != null) {
                viewModel.service.handler(res, responseBody)
            }
            if (res != null && res.result) {
                val onAirResponse = viewModel.jsonMapper.readValue(responseBody, LiveListResponse::class.java)
                return LoadResult.Page(
                    data = onAirResponse.list.map {
                        // The flag is true only when getBlockedBj returns a record with the same
                        // userIdx. A null result gives false.
                        MediaInfo(it, 2, viewModel.mainRetrofitVm.getBlockedBj(it.userIdx)?.let { loaded ->
                            it.userIdx == loaded.bjIdx
                        } ?: false)
                    },
                    prevKey = null,
                    nextKey = if (onAirResponse.list.size < viewModel.pageSize) {
                        null
                    } else {
                        onAirResponse.page.page + 1
                    }
                )
            } else {
                // A null parse result throws at res!!, and the catch turns it into the returned
                // error.
                return LoadResult.Error(LiveViewModel.ResponseException(res!!, res.message ?: "라이브 리스트를 가져오는데 실패했습니다."))
            }
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
