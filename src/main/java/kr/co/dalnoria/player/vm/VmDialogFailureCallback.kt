/*
 * Reports a Retrofit failure to the SignatureResponseHandler as (null, null), the shape
 * DialogResponseCallback fills with real responses on success.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.view.dialog.SignatureResponseHandler
import retrofit2.Call

class VmDialogFailureCallback(
    private val vm: MainRetrofitVm,
    private val callback: SignatureResponseHandler?
): (Call<*>, Throwable) -> Unit {
    override fun invoke(p1: Call<*>, p2: Throwable) {
        callback?.invoke(null, null)
    }
}
