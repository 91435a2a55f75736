/*
 * Reports a failed request to a two-argument callback as a pair of nulls.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.model.base.BaseResponse
import retrofit2.Call

/**
 * [DeleteResultCallback] 실패.
 */
class MainRetrofitSettingsFailureHandler(
    private val vm: MainRetrofitVm,
    private val callback: ((BaseResponse?, BaseResponse?) -> Unit)?,
) : Function2<Call<*>, Throwable, Unit> {
    override fun invoke(
        call: Call<*>,
        t: Throwable,
    ) {
        vm.logTag // read only; nothing is logged
        // Both slots are null, so the listener cannot tell which response is missing or why.
        callback?.invoke(null, null)
    }
}
