/*
 * Reports a Retrofit failure to the delete-gift handler as a single null; the call and the
 * throwable are not passed on.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.view.fragments.main.DeleteGiftResponseHandler
import retrofit2.Call

class VmFailureCallback(
    private val callback: DeleteGiftResponseHandler?,
    private val vm: MainRetrofitVm
): (Call<*>, Throwable) -> Unit {
    override fun invoke(p1: Call<*>, p2: Throwable) {
        callback?.invoke(null)
    }
}
