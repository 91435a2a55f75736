package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.view.fragments.enquiry.InsertEnquiryResultHandler
import retrofit2.Call

/**
 * 요청 실패 시 callback 에 null 을 전달한다.
 */
class EnquiryErrorForwarder(private val callback: InsertEnquiryResultHandler?, private val vm: MainRetrofitVm): (Call<*>, Throwable)->Unit {

    override fun invoke(call: Call<*>, error: Throwable) {
        // Failure reaches the handler as null, the same slot a success fills with a body.
        callback?.invoke(null)
    }

}
