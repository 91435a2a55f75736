/*
 * Wraps a success callback so that a successful reply is also posted on the BOARDQNA channel with
 * index 0 before the wrapped callback runs.
 */
package kr.co.dalnoria.player.http

import com.jeremyliao.liveeventbus.LiveEventBus
import kr.co.dalnoria.player.eventbus.IdxEvent
import kr.co.dalnoria.player.eventbus.IdxParcelize
import kr.co.dalnoria.player.http.model.base.BaseResponse

class DefaultIdxEventForwarder(
    private val successCallback: (response: BaseResponse, data:  BaseResponse?, originalResponse: ApiClient.ApiResponse) -> Unit
):(BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit {
    override fun invoke(
        response: BaseResponse,
        data: BaseResponse?,
        originalResponse: ApiClient.ApiResponse
    ) {
        val res = originalResponse.response
        // Posting needs both HTTP success and a true result flag. The wrapped callback runs either
        // way, but the body must be a non-null String or this throws first.
        if(res.raw().isSuccessful && response.result){
            LiveEventBus.get("BOARDQNA", IdxEvent::class.java)
                .post(IdxEvent(IdxParcelize(0L), res.body()!! as String))
        }
        successCallback(response,data,originalResponse)
    }

}
