/*
 * Reports a failed request to a one-argument callback as null.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.model.base.BaseResponse
import retrofit2.Call

/** [DetailEnquiryCallback] 실패. */
class DetailEnquiryFailureHandler(
    private val callback: ((BaseResponse?) -> Unit)?,
    private val vm: MainRetrofitVm,
) : Function2<Call<*>, Throwable, Unit> {
    override fun invoke(
        call: Call<*>,
        t: Throwable,
    ) {
        vm.logTag // read only; nothing is logged
        // Null is the only failure signal, because the call and the throwable are both dropped.
        callback?.invoke(null)
    }
}
