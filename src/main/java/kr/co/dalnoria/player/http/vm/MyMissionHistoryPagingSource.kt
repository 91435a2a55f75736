/*
 * Loads pages of MissionHistoryInfo for the Paging library from the getMyMissionSpon endpoint, one
 * offset-based request per key. It reads pageSize, jsonMapper and service from the view model and
 * writes nothing back to it. Unlike the message sources, it has no missing-user check.
 */
package kr.co.dalnoria.player.http.vm

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.dalnoria.player.bindable.MissionHistoryInfo
import kr.co.dalnoria.player.http.model.MissionMyMissionSponResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kotlin.math.floor

class MyMissionHistoryPagingSource(val viewModel: MyMissionHistoryViewModel) : PagingSource<Int, MissionHistoryInfo>() {

    override fun getRefreshKey(state: PagingState<Int, MissionHistoryInfo>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MissionHistoryInfo> {
        // The key is 1-based but page is 0-based here, so key 3 with a pageSize of 10 requests
        // offset 20.
        val page = (params.key ?: 1) - 1

        try {
            val call     = viewModel.service.apiClient.getMyMissionSpon(MyMissionHistoryViewModel::class.java.name, page * viewModel.pageSize, viewModel.pageSize)
            val response = withContext(Dispatchers.IO) { call.execute() }
            val string   = if (response.isSuccessful) response.body() else null
            if (string != null) {
                val baseResponse = viewModel.jsonMapper.readValue(string, BaseResponse::class.java)
                baseResponse?.let { viewModel.service.handler.invoke(it, string) }
                // A null BaseResponse counts as a failure and takes the error branch.
                if (baseResponse?.result == true) {
                    val listResponse = viewModel.jsonMapper.readValue(string, MissionMyMissionSponResponse::class.java)
                    val list = listResponse.list.map { info -> MissionHistoryInfo(info) }

                    // With a total of 30 and a pageSize of 10, maxPage is 4. A full list reported
                    // as page 3 gives nextKey 4, whose empty result then ends paging.
                    val maxPage = floor(listResponse.page.total.toDouble() / viewModel.pageSize).toInt() + 1

                    return LoadResult.Page(
                        data = list,
                        prevKey = null,
                        nextKey = if (maxPage >= listResponse.page.page && listResponse.list.size >= viewModel.pageSize) listResponse.page.page + 1
                        else null
                    )
                } else {
                    // If baseResponse is null, the !! throws inside the try, and the catch returns
                    // that exception as the load error.
                    val errorMsg = baseResponse!!.message ?: "1:1문의 리스트를 가져오는데 실패했습니다."
                    return LoadResult.Error(EnquiryViewModel.ResponseException(baseResponse, errorMsg))
                }
            }
        } catch (exception: Exception) {
            return LoadResult.Error(exception)
        }
        // Reached only when the response was unsuccessful or its body was null.
        return LoadResult.Error(Exception())
    }
}
