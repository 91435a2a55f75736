/*
 * Reports a failed Retrofit message call by invoking the callback with null; the call and
 * throwable are not passed on.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.model.base.BaseResponse
import retrofit2.Call

class MessageRetrofitFailureHandler(
    private val callback: ((BaseResponse?) -> Unit)?,
    private val vm: MainRetrofitVm
) : (Call<*>, Throwable) -> Unit {
    override fun invoke(call: Call<*>, t: Throwable) {
        callback?.invoke(null)
    }
}
