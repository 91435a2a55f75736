/*
 * Sends a chat message to a room and channel through sendChatMessage, carrying both a chat token
 * and a token. The call is queued so that ApiClient.ApiCallback parses the reply as BaseResponse
 * on apiClient.handler.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import retrofit2.Call

/**
 * Apart from tag, t is the only nullable field, and it is passed through as null rather than
 * replaced.
 */
internal class SendChatRequest(
    private val tag: String?,
    private val message: String,
    private val roomid: String,
    private val chatToken: String,
    private val t: Long?,
    private val channel: String,
    private val token: String,
    private val apiClient: ApiClient,
    private val successCallback: (BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit,
    private val errorCallback: (Call<String>, Throwable) -> Unit
): (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(api: IAPIClient, mapper: ObjectMapper) {
        // A null tag is sent as an empty string.
        api.sendChatMessage(
            tag = tag ?: "",
            message = message,
            roomid = roomid,
            chatToken = chatToken,
            t = t,
            channel = channel,
            token = token
        ).enqueue(ApiClient.ApiCallback(
            executor = apiClient.handler,
            mapper = mapper,
            responseCls = BaseResponse::class.java,
            successCallback = successCallback,
            errorCallback = errorCallback
        ))
    }
}
