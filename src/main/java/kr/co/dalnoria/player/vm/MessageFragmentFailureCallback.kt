/*
 * Reports a failed request to a two-argument handler with both arguments null; the call and the
 * throwable are discarded.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.model.base.BaseResponse
import retrofit2.Call

internal class MessageFragmentFailureCallback(
    private val vm: MainRetrofitVm,
    private val callback: ((BaseResponse?, BaseResponse?) -> Unit)?
) : (Call<BaseResponse>, Throwable) -> Unit {
    override fun invoke(call: Call<BaseResponse>, t: Throwable) {
        callback?.invoke(null, null)
    }
}
