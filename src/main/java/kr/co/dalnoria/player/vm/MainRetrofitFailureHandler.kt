/*
 * Turns a Retrofit call failure into a callback with a null response, discarding the call and
 * throwable.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.model.base.BaseResponse
import retrofit2.Call

class MainRetrofitFailureHandler(
    private val callback: ((BaseResponse?) -> Unit)?,
    private val vm: MainRetrofitVm
) : (Call<*>, Throwable) -> Unit {
    override fun invoke(call: Call<*>, t: Throwable) {
        callback?.invoke(null)
    }
}
