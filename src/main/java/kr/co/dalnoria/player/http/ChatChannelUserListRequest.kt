/*
 * Requests the user list of a chat channel. Invoking it with an IAPIClient and ObjectMapper queues
 * getChannelUserList and routes the reply through ApiClient.ApiCallback, which parses it as
 * ChatChannelUserListResponse with the supplied mapper.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.ChatChannelUserListResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import retrofit2.Call

/**
 * errorCallback comes before successCallback here, the reverse of several sibling requests, so
 * named arguments keep the two from being swapped.
 */
internal class ChatChannelUserListRequest(
    private val tag: String?,
    private val token: String,
    private val channel: String,
    private val errorCallback: (Call<String>, Throwable) -> Unit,
    private val successCallback: (BaseResponse, ChatChannelUserListResponse?, ApiClient.ApiResponse) -> Unit,
    private val apiClient: ApiClient
): (IAPIClient, ObjectMapper) -> Unit {
    /**
     * Only queues the call and returns. Success or error reaches the caller later through
     * ApiCallback on apiClient.handler.
     */
    override fun invoke(api: IAPIClient, mapper: ObjectMapper) {
        // A null tag is sent as an empty string.
        api.getChannelUserList(
            tag = tag ?: "",
            token = token,
            channel = channel
        ).enqueue(ApiClient.ApiCallback(
            executor = apiClient.handler,
            mapper = mapper,
            responseCls = ChatChannelUserListResponse::class.java,
            successCallback = successCallback,
            errorCallback = errorCallback
        ))
    }
}
