package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.model.base.BaseResponse
import retrofit2.Call

/**
 * Reports a failed request to the callback with no responses.
 */
class MainRetrofitGenericFailureHandler(
    private val vm: MainRetrofitVm,
    private val callback: ((BaseResponse?, BaseResponse?) -> Unit)?,
) : Function2<Call<*>, Throwable, Unit> {
    override fun invoke(
        call: Call<*>,
        t: Throwable,
    ) {
        vm.logTag // read only; nothing is logged
        // A failed call reaches the callback as two nulls; a null callback means the failure goes
        // unreported.
        callback?.invoke(null, null)
    }
}
