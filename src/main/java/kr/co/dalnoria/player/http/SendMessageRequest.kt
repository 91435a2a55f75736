/*
 * Posts a message to a user for a tag: invoking it enqueues sendPostMessage with the user id and
 * text and decodes the reply as BaseResponse.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.vm.MessageFragmentResponseCallback
import kr.co.dalnoria.player.vm.MessageRetrofitFailureHandler

/**
 * 메시지 전송 요청을 하는 클래스
 */
internal class SendMessageRequest(
    private val tag: String,
    private val userId: String,
    private val message: String,
    private val errorCallback: MessageRetrofitFailureHandler,
    private val successCallback: MessageFragmentResponseCallback,
    private val apiClient: ApiClient
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(retrofitAPIClient: IAPIClient, mapper: ObjectMapper) {
        // The success callback is wrapped in MessageSendSuccessHandler, so a successful send also
        // posts a MESSAGE_SEND event before the fragment callback runs.
        retrofitAPIClient.sendPostMessage(tag, userId, message)
            .enqueue(ApiClient.ApiCallback(apiClient.handler,
                mapper,
                BaseResponse::class.java,
                MessageSendSuccessHandler(successCallback),
                errorCallback))
    }

}
