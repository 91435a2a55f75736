/*
 * Reports a failed chat message request to the handler as a single null argument.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.view.fragments.watch.UserDeclarationResponseHandler
import retrofit2.Call

/**
 * requestChatMessage() 실패 시 callback 에 null 을 전달한다.
 */
class ChatMessageErrorForwarder(private val callback: UserDeclarationResponseHandler?, private val vm: MainRetrofitVm): (Call<*>, Throwable)->Unit {

    override fun invoke(call: Call<*>, error: Throwable) {
        // The call and error are dropped, and a null handler makes this a no-op.
        callback?.invoke(null)
    }

}
