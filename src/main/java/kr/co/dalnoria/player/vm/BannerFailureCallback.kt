/*
 * Reports a failed banner request to the caller's handler with both the body and the response set
 * to null, so the throwable never reaches it.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.model.BannerResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import retrofit2.Call

internal class BannerFailureCallback(
    private val vm: MainRetrofitVm,
    private val callback: ((BannerResponse?, BaseResponse?) -> Unit)?,
) :
    (Call<BannerResponse>, Throwable) -> Unit {
    override fun invoke(call: Call<BannerResponse>, t: Throwable) {
        callback?.invoke(null, null)
    }
}
