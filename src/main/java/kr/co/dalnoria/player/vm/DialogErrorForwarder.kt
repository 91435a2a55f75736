package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.view.dialog.VoteRequestCallback
import retrofit2.Call

/**
 * 요청 실패 시 callback 에 null 을 전달한다.
 */
class DialogErrorForwarder(private val callback: VoteRequestCallback?): (Call<*>, Throwable)->Unit {

    override fun invoke(call: Call<*>, error: Throwable) {
        // Failure arrives as a null pair; the Throwable itself is not passed on.
        callback?.invoke(null, null)
    }

}
