/*
 * Turns a Retrofit call failure into the fan info callback's shape, passing null for both fan info
 * and base response.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.model.FanInfoResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import retrofit2.Call

class MainRetrofitFanInfoFailureHandler(
    private val vm: MainRetrofitVm,
    private val callback: ((FanInfoResponse?, BaseResponse?) -> Unit)?
) : (Call<*>, Throwable) -> Unit {
    override fun invoke(call: Call<*>, t: Throwable) {
        callback?.invoke(null, null)
    }
}
