/*
 * Wraps a message-send success callback: on a decoded reply it may post a MESSAGE_SEND event on
 * LiveEventBus, and it then always forwards the same three arguments to the wrapped callback.
 */
package kr.co.dalnoria.player.http

import com.jeremyliao.liveeventbus.LiveEventBus
import event.MessageCallback
import event.MessageData
import kr.co.dalnoria.player.http.model.base.BaseResponse
import util.ResourceUtils

/**
 * 메시지 전송 성공을 처리하는 클래스
 * 메시지 전송 시 성공 응답을 받으면 MESSAGE_SEND 이벤트를 발행하는 클래스
 */
class MessageSendSuccessHandler(private val successCallback: (BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit) :
    (BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit {

    override fun invoke(response: BaseResponse, data: BaseResponse?, originalResponse: ApiClient.ApiResponse) {
        val passApiResponse = originalResponse.response
        // The event needs both an HTTP success status and a true result in the body; otherwise
        // only the forwarding below happens.
        if (passApiResponse.raw().isSuccessful && response.result) { //전송성공
            LiveEventBus.get("MESSAGE_SEND", MessageCallback::class.java)
                .post(MessageCallback(MessageData(ResourceUtils.listOf(0)), passApiResponse.body()!! as String))
        }
        successCallback.invoke(response, data, originalResponse)
    }

}
