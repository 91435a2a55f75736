/*
 * Deletes several posts with one deletePosts call that carries the whole idxs list. The success
 * path is wrapped in DeleteMessagesCallback, so listeners on MESSAGE_DELETE are told of the
 * removal before the caller's own success callback runs.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import retrofit2.Call

internal class DeleteMessagesRequest(
    private val tag: String?,
    private val idxs: List<Long>,
    private val apiClient: ApiClient,
    private val errorCallback: (Call<String>, Throwable) -> Unit,
    private val successCallback: (BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit,
): (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(api: IAPIClient, mapper: ObjectMapper) {
        // The same idxs list goes to the request and to the event payload, so the event names
        // exactly the posts that were asked to be deleted.
        api.deletePosts(
            tag = tag ?: "",
            idx = idxs
        ).enqueue(ApiClient.ApiCallback(
            executor = apiClient.handler,
            mapper = mapper,
            responseCls = BaseResponse::class.java,
            successCallback = DeleteMessagesCallback(
                idxs = idxs,
                successCallback = successCallback
            ),
            errorCallback = errorCallback
        ))
    }
}
