/*
 * Wraps a success callback so that a successful reply is posted on the BOARDQNA channel, tagged
 * with this instance's idx, before the wrapped callback runs. IdxRequestWithEvent uses it for
 * deleteQna replies.
 */
package kr.co.dalnoria.player.http

import com.jeremyliao.liveeventbus.LiveEventBus
import kr.co.dalnoria.player.eventbus.IdxEvent
import kr.co.dalnoria.player.eventbus.IdxParcelize
import kr.co.dalnoria.player.http.model.base.BaseResponse

class IdxEventForwarder(
    private val idx: Long,
    private val successCallback: (response: BaseResponse, data:  BaseResponse?, originalResponse: ApiClient.ApiResponse) -> Unit
) : (BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit {


    override fun invoke(
        response: BaseResponse,
        data: BaseResponse?,
        originalResponse: ApiClient.ApiResponse
    ) {
        val res = originalResponse.response
        // The wrapped callback runs whatever the outcome. When posting, the body must be a
        // non-null String, or the !! or the cast throws first.
        if (res.raw().isSuccessful && response.result) {  // Result State 정상
            LiveEventBus.get("BOARDQNA", IdxEvent::class.java)
                .post(IdxEvent(IdxParcelize(idx), res.body()!! as String))
        }
        successCallback(response, data, originalResponse)
    }

}
