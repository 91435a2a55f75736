/*
 * Sends the block-posts call with either or both user lists and wraps the success callback in
 * MessageBlockResultHandler, so a successful block is broadcast before the caller's forwarder sees
 * the reply.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.vm.ErrorCallbackForwarder
import kr.co.dalnoria.player.vm.ResponseCallbackForwarder

/** Block-posts API request by user idx and/or id list. */
class UserIdxAndIdListRequest(
    private val tag: String,
    private val toUserIdx: List<Long>?,
    private val toUserId: List<String>?,
    private val apiClient: ApiClient,
    private val errorCallback: ErrorCallbackForwarder,
    private val successCallback: ResponseCallbackForwarder,
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(api: IAPIClient, parser: ObjectMapper) {
        // Both lists go to the API as given, nulls included; the same two lists go to the handler,
        // which prefers toUserIdx for the event.
        api.blockPosts(
            tag,
            toUserIdx,
            toUserId,
        ).enqueue(
            ApiClient.ApiCallback(
                executor = apiClient.handler,
                mapper = parser,
                responseCls = BaseResponse::class.java,
                successCallback = MessageBlockResultHandler(toUserIdx, toUserId, successCallback),
                errorCallback = errorCallback,
            ),
        )
    }
}
