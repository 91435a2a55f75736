/*
 * Turns a failed chat user list request into a result callback call with both arguments null, so
 * the handler still hears of the failure.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.socket.RemoteIOService
import retrofit2.Call

/**
 * requestChatChannelUserList() 실패 시 callback 에 null 을 전달한다.
 */
class ChatChannelUserListErrorForwarder(private val vm: MainRetrofitVm, private val callback: RemoteIOService.ChatUserListRequest.ResultCallback?): (Call<*>, Throwable)->Unit {

    override fun invoke(call: Call<*>, error: Throwable) {
        // The call and error are dropped, and a null callback makes this a no-op.
        callback?.invoke(null, null)
    }

}
