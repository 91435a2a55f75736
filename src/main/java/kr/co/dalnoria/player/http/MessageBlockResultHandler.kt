/*
 * Wraps the success callback for block requests: a MessageCallback is posted only on a 2xx reply
 * with result true, and the wrapped callback then always runs with unchanged arguments.
 */
package kr.co.dalnoria.player.http

import com.jeremyliao.liveeventbus.LiveEventBus
import event.BlockedUserList
import event.MessageCallback
import kr.co.dalnoria.player.http.model.base.BaseResponse

/** Posts a block event on the "MESSAGE_BLOCK" channel when the request succeeded, then forwards to [successCallback]. */
class MessageBlockResultHandler(
    private val toUserIdx: List<Long>?,
    private val toUserId: List<String>?,
    private val successCallback: (BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit
) : (BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit {
    override fun invoke(
        response: BaseResponse,
        parsedResponse: BaseResponse?,
        originalResponse: ApiClient.ApiResponse
    ) {
        // The posted list is toUserIdx if non-null, else toUserId, else a list holding 0; idx null
        // with id ["a"] posts ["a"].
        if (originalResponse.response.raw().isSuccessful && response.result) {
            LiveEventBus
                .get("MESSAGE_BLOCK", MessageCallback::class.java)
                .post(MessageCallback(BlockedUserList(toUserIdx ?: toUserId ?: listOf(0)), originalResponse.response.body()!!))
        }
        successCallback.invoke(response, parsedResponse, originalResponse)
    }
}
