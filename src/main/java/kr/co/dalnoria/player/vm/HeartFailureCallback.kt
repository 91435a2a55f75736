/*
 * Reports a Retrofit failure to the heart-gift handler as a single null, the one-argument form
 * that HeartResponseCallback fills on success.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.view.fragments.heart.HeartGiftResponseHandler

class HeartFailureCallback(
    private val callback: HeartGiftResponseHandler?,
    private val vm: MainRetrofitVm
): (retrofit2.Call<*>, Throwable) -> Unit {
    override fun invoke(p1: retrofit2.Call<*>, p2: Throwable) {
        callback?.invoke(null)
    }
}
