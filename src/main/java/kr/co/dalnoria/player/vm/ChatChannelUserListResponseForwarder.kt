/*
 * Passes a chat user list response to the result callback with the arguments reordered: the list
 * payload, which may be null, goes first and the non-null base response second.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.ChatChannelUserListResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.socket.RemoteIOService

/**
 * 채팅 채널 사용자 목록과 응답을 callback 에 전달한다.
 */
class ChatChannelUserListResponseForwarder(private val callback: RemoteIOService.ChatUserListRequest.ResultCallback?): (BaseResponse, ChatChannelUserListResponse?, ApiClient.ApiResponse)->Unit {

    override fun invoke(apiErrorPayload: BaseResponse, payload: ChatChannelUserListResponse?, apiResponse: ApiClient.ApiResponse) {
        // apiResponse is not forwarded.
        callback?.invoke(payload, apiErrorPayload)
    }

}
