package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.view.fragments.enquiry.DetailEnquiryFragment.DetailEnquiryCallback
import retrofit2.Call

/** [DetailEnquiryCallback] 실패. */
class DetailEnquiryFailureHandler(
    private val callback: DetailEnquiryCallback?,
    private val vm: MainRetrofitVm,
) : Function2<Call<*>, Throwable, Unit> {
    override fun invoke(
        call: Call<*>,
        t: Throwable,
    ) {
        vm.logTag // read only; nothing is logged
        // Null in place of the BaseResponse marks failure; the Throwable never reaches the
        // callback.
        callback?.invoke(null)
    }
}
