/*
 * Feeds the Paging library pages of MessageInfo, loaded by offset from the post index endpoint
 * with the view model's key, value (passed twice) and keepYN. Each load runs the blocking call on
 * the IO dispatcher and reads the body twice. It is read first as a BaseResponse handed to the
 * service handler, then, if result is true, as a PostListResponse. The server's total count is
 * written to the view model's pageIndex, which drops to 0 whenever a first-page load fails.
 */
package kr.co.dalnoria.player.http.vm

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.dalnoria.player.bindable.MessageInfo
import kr.co.dalnoria.player.http.model.PostListResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.SocketVmHolder
import kotlin.math.floor

class MessagePagingSource(val viewModel: MessageViewModel) : PagingSource<Int, MessageInfo>() {
    override fun getRefreshKey(state: PagingState<Int, MessageInfo>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MessageInfo> {
        // Keys are 1-based, so key 3 with a pageSize of 20 requests offset 40.
        val page   = params.key ?: 1

        // An absent user ends paging at once with an empty page and no request.
        if (page == 1 && SocketVmHolder.bindableState.isUserMissing) {
            return LoadResult.Page(emptyList(), null, null)
        }

        try {
            val call      = viewModel.service.apiClient.getPostIndex(MessageViewModel::class.java.name, viewModel.key.value, (page - 1) * viewModel.pageSize , viewModel.pageSize, viewModel.value, viewModel.value, viewModel.keepYN)
            val response  = withContext(Dispatchers.IO) { call.execute() }
            val string    = if (response.isSuccessful) response.body() else null
            if (string != null) {
                val baseResponse = viewModel.jsonMapper.readValue(string, BaseResponse::class.java)
                baseResponse?.let { viewModel.service.handler.invoke(it, string) }

                if (baseResponse.result) {
                    val listResponse = viewModel.jsonMapper.readValue(string, PostListResponse::class.java)
                    val list         = listResponse.list.map { MessageInfo(it) }

                    // nextKey follows the server's reported page number, not the requested key. It
                    // is that page plus 1 only while maxPage is not below it and the list filled a
                    // whole page.
                    val maxPage = floor(listResponse.page.total.toDouble() / viewModel.pageSize).toInt() + 1
                    viewModel.pageIndex   = listResponse.page.total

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
                    // A server-supplied message takes precedence over the fixed fallback text.
                    val errorMsg = baseResponse.message ?: "쪽지 리스트를 가져오는데 실패했습니다."
                    return LoadResult.Error(MessageViewModel.ResponseException(baseResponse, errorMsg))
                }
            }
        } catch (exception: Exception) {
            // Network and parsing exceptions are returned as load errors instead of propagating to
            // the pager.
            if (page == 1) {
                viewModel.pageIndex = 0
            }
            return LoadResult.Error(exception)
        }
        // Reached when the call failed or the body was null.
        if (page == 1) {
            viewModel.pageIndex = 0
        }
        return LoadResult.Error(Exception())
    }
}
