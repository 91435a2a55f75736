/*
 * Adapts a Retrofit failure into the app-main result handler. It reports a null body and a null
 * base response, and it drops the call and the throwable.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.model.AppMainResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import retrofit2.Call

class AppMainFailureCallback(
    private val vm: MainRetrofitVm,
    private val callback: ((AppMainResponse?, BaseResponse?)->Unit)?
): (Call<*>, Throwable) -> Unit {
    override fun invoke(p1: Call<*>, p2: Throwable) {
        callback?.invoke(null, null)
    }
}
