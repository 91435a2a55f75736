/*
 * Sends one chat line through saveAdChat. All message fields, including typing speed, key control
 * type and the filter values, are captured at construction and passed through unchanged when the
 * object is invoked with an IAPIClient and ObjectMapper. The call is queued, and the reply is
 * parsed as a plain BaseResponse and delivered through ApiClient.ApiCallback on apiClient.handler.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.http.model.base.KEYCONTROLTYPE
import retrofit2.Call

/**
 * replacedChat and chat are separate fields forwarded as they are. This class does no filtering or
 * replacement of its own.
 */
internal class ChatSendRequest(
    private val tag: String?,
    private val replacedChat: String,
    private val roomUserIdx: Long,
    private val mediaCode: String,
    private val roomEnterTime: String,
    private val chatTime: String,
    private val chatFilterTime: Int,
    private val chatFilterText: Int,
    private val keyControl: KEYCONTROLTYPE,
    private val typingPerSec: Float,
    private val adChat: ENUMYN,
    private val chat: String,
    private val apiClient: ApiClient,
    private val successCallback: (BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit,
    private val errorCallback: (Call<String>, Throwable) -> Unit
): (IAPIClient, ObjectMapper) -> Unit {
    /**
     * Returns as soon as the call is queued and gives nothing back to the invoker, so results are
     * seen only through the callbacks.
     */
    override fun invoke(api: IAPIClient, mapper: ObjectMapper) {
        // A null tag becomes an empty string. Every other argument is non-null by its type.
        api.saveAdChat(
            tag = tag ?: "",
            replacedChat = replacedChat,
            roomUserIdx = roomUserIdx,
            mediaCode = mediaCode,
            roomEnterTime = roomEnterTime,
            chatTime = chatTime,
            chatFilterTime = chatFilterTime,
            chatFilterText = chatFilterText,
            keyControl = keyControl,
            typingPerSec = typingPerSec,
            adChat = adChat,
            chat = chat
        ).enqueue(ApiClient.ApiCallback(
            executor = apiClient.handler,
            mapper = mapper,
            responseCls = BaseResponse::class.java,
            successCallback = successCallback,
            errorCallback = errorCallback
        ))
    }
}
