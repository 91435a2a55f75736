/*
 * Turns a failed call into one null result for the optional callback, dropping both the call and
 * the throwable.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.model.base.BaseResponse
import retrofit2.Call

/** Failure handler for requestChatMessage(): reports a null response. */
internal class RequestChatMessageErrorHandler(
    private val callback: ((BaseResponse?) -> Unit)?,
    private val vm: MainRetrofitVm
) : (Call<*>, Throwable) -> Unit {
    override fun invoke(call: Call<*>, errorMsg: Throwable) {
        // The callback gets no error detail, so it cannot tell a failure from a null response.
        callback?.invoke(null)
    }
}
