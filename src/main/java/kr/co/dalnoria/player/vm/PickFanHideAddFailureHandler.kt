package kr.co.dalnoria.player.vm

import retrofit2.Call

/** requestPickFanHideAdd() 요청 실패. */
class PickFanHideAddFailureHandler(
    private val vm: MainRetrofitVm,
) : Function2<Call<*>, Throwable, Unit> {
    /**
     * No callback is held, so callers are never told this request failed.
     */
    override fun invoke(
        call: Call<*>,
        errorMsg: Throwable,
    ) {
        // tag and message are built only; nothing is logged
        vm.logTag
        "requestPickFanHideAdd(): $errorMsg"
    }
}
