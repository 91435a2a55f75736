/*
 * Supplies the Paging library with pages of BlockInfo, fetched by offset from the block index
 * endpoint with the fixed arguments "postban" and "ever" plus the view model's value. load turns
 * the 1-based key into an offset and runs the blocking call on the IO dispatcher. It parses the
 * body first as a BaseResponse, which goes to the service handler, and then, on success, as a
 * BlockListResponse. The view model's pageIndex receives the server's total count and is reset to
 * 0 when a first-page load fails.
 */
package kr.co.dalnoria.player.http.vm

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.dalnoria.player.bindable.BlockInfo
import kr.co.dalnoria.player.http.model.BlockListResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.SocketVmHolder
import kotlin.math.floor

class MessageBlockPagingSource(val viewModel: MessageBlockViewModel) : PagingSource<Int, BlockInfo>() {
    /**
     * Returning null gives a refresh no key from here, and load maps a null key to page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, BlockInfo>): Int? = null
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BlockInfo> {
        val page   = params.key ?: 1
        // With no user, the first load returns an empty page with no next key, so paging stops
        // without any server call.
        if (page == 1 && SocketVmHolder.bindableState.isUserMissing) {
            return LoadResult.Page(emptyList(), null, null)
        }

        try {
            val call      = viewModel.service.apiClient.getBlockIndex(MessageBlockViewModel::class.java.name, "postban", "ever", viewModel.value, (page - 1) * viewModel.pageSize , viewModel.pageSize)
            val response  = withContext(Dispatchers.IO) { call.execute() }
            val string    = if (response.isSuccessful) response.body() else null

            if (string != null) {
                val baseResponse = viewModel.jsonMapper.readValue(string, BaseResponse::class.java)
                baseResponse?.let { viewModel.service.handler.invoke(it, string) }
                if (baseResponse.result) {
                    val listResponse = viewModel.jsonMapper.readValue(string, BlockListResponse::class.java)
                    val list         = listResponse.list.map { BlockInfo(it) }

                    // With a total of 45 and a pageSize of 20, maxPage is 3. A full page 2 yields
                    // nextKey 3, and a page 3 with 5 items ends paging because its list is short.
                    val maxPage = floor(listResponse.page.total.toDouble() / viewModel.pageSize).toInt() + 1
                    viewModel.pageIndex    = listResponse.page.total

                    return LoadResult.Page(
                        data = list,
                        prevKey = null,
                        nextKey = if (maxPage >= listResponse.page.page && listResponse.list.size >= viewModel.pageSize) listResponse.page.page + 1
                        else null
                    )
                } else {
                    if (page == 1) {
                        viewModel.pageIndex = 0
                    }
                    val errorMsg = baseResponse.message ?: "쪽지 리스트를 가져오는데 실패했습니다."
                    return LoadResult.Error(MessageViewModel.ResponseException(baseResponse, errorMsg))
                }
            }
        } catch (exception: Exception) {
            if (page == 1) {
                viewModel.pageIndex = 0
            }
            return LoadResult.Error(exception)
        }
        // Reached only when the response was unsuccessful or had no body.
        if (page == 1) {
            viewModel.pageIndex = 0
        }
        return LoadResult.Error(Exception())
    }
}
