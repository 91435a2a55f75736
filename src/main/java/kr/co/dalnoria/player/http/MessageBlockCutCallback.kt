/*
 * Decorates a success callback. When both the HTTP exchange and the body's result flag report
 * success, it posts the indexes and the response body to the MESSAGE_BLOCK_CUT LiveEventBus
 * channel, then forwards all three arguments unchanged.
 */
package kr.co.dalnoria.player.http

import com.jeremyliao.liveeventbus.LiveEventBus
import kr.co.dalnoria.player.http.model.base.BaseResponse

class MessageBlockCutCallback(
    private val idx: Array<Long>,
    private val successCallback: Function3<BaseResponse, BaseResponse?, ApiClient.ApiResponse, Unit>,
): Function3<BaseResponse, BaseResponse?, ApiClient.ApiResponse, Unit> {
    override fun invoke(response: BaseResponse, data: BaseResponse?, originalResponse: ApiClient.ApiResponse) {
        // On a successful call, broadcast the affected indexes before forwarding the result
        originalResponse.response.run {
            // Both checks are needed, so a successful HTTP reply whose result is false posts
            // nothing. body() must be non-null here; otherwise the !! throws and the forward below
            // never runs.
            if(isSuccessful && response.result) LiveEventBus.get("MESSAGE_BLOCK_CUT", event.MessageCallback::class.java).post(
                event.MessageCallback(
                    event.MessageBlockCutPayload(idx.toList()), body()!!
                )
            )
        }
        // Runs whether or not an event was posted, so callers still receive failed results.
        successCallback(response, data, originalResponse)
    }
}
