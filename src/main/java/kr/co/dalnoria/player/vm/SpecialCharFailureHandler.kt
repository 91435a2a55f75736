/*
 * Reports a failed special character request as two nulls, using a callback of the same type as
 * the success handler's.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.model.SpecialCharResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import retrofit2.Call

/**
 * [SpecialCharCallback] 실패 시.
 */
class SpecialCharFailureHandler(
    private val vm: MainRetrofitVm,
    private val callback: ((BaseResponse?, SpecialCharResponse?) -> Unit)?,
) : Function2<Call<*>, Throwable, Unit> {
    override fun invoke(
        call: Call<*>,
        t: Throwable,
    ) {
        vm.logTag // read only; nothing is logged
        // The throwable is dropped, so a null response is the only sign of failure.
        callback?.invoke(null, null)
    }
}
