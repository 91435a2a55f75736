/*
 * Reports a Retrofit failure to the heart-index handler as (null, null), ignoring both the call
 * and the throwable.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.view.fragments.watch.HeartResponseHandler

class HeartIndexFailureCallback(
    private val vm: MainRetrofitVm,
    private val callback: HeartResponseHandler?
): (retrofit2.Call<*>, Throwable) -> Unit {
    override fun invoke(p1: retrofit2.Call<*>, p2: Throwable) {
        callback?.invoke(null, null)
    }
}
