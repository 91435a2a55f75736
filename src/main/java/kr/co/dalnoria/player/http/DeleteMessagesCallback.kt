/*
 * Wraps the success callback for a message deletion. When both the raw HTTP response and the
 * response's result flag show success, it posts a MESSAGE_DELETE event on LiveEventBus carrying
 * the deleted idxs and the raw body. It then forwards to the wrapped callback.
 */
package kr.co.dalnoria.player.http

import kr.co.dalnoria.player.http.model.base.BaseResponse
import event.DeleteMessagePayload
import event.MessageCallback
import com.jeremyliao.liveeventbus.LiveEventBus

internal class DeleteMessagesCallback(
    private val idxs: List<Long>,
    private val successCallback: (BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit
): (BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit {
    override fun invoke(response: BaseResponse, body: BaseResponse?, originalResponse: ApiClient.ApiResponse) {
        val httpRes = originalResponse.response
        // 삭제 성공 시 MESSAGE_DELETE 이벤트로 알림
        if (httpRes.raw().isSuccessful && response.result) {
            // echo uses body()!!, so a successful raw response is expected to carry a non-null
            // body string.
            LiveEventBus.get("MESSAGE_DELETE", MessageCallback::class.java)
                .post(MessageCallback(
                    socketResponse = DeleteMessagePayload(idxs),
                    echo = httpRes.body()!!
                ))
        }

        // Runs whether or not the event was posted, so the caller sees every reply that reaches
        // this callback.
        successCallback(response, body, originalResponse)
    }
}
