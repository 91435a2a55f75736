package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.fragments.message.SendCancelResultHandler
import retrofit2.Call

/** Failure handler for a message request: reports a null response. */
internal class MessageErrorHandler(
    private val callback: SendCancelResultHandler?,
    private val vm: MainRetrofitVm
) : (Call<*>, Throwable) -> Unit {
    override fun invoke(call: Call<*>, t: Throwable) {
        // Failure is reported as a null response; with a null callback this does nothing.
        callback?.invoke(null)
    }
}
