/*
 * Reports a failed message request to the handler as a null response; the throwable is not passed
 * on.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.model.base.BaseResponse
import retrofit2.Call

internal class MessageFailureCallback(
    private val callback: ((BaseResponse?) -> Unit)?,
    private val vm: MainRetrofitVm,
) : (Call<BaseResponse>, Throwable) -> Unit {
    override fun invoke(call: Call<BaseResponse>, t: Throwable) {
        callback?.invoke(null)
    }
}
