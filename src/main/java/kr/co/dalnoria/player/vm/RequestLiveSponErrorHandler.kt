/*
 * Turns a failed live spon call into a callback with two nulls, dropping the call and the
 * throwable.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.view.fragments.watch.BaseResponseCallbackAdapter
import retrofit2.Call

/** Failure handler for requestLiveSpon(): reports empty results. */
internal class RequestLiveSponErrorHandler(private val vm: MainRetrofitVm, private val callback: BaseResponseCallbackAdapter?) : (Call<*>, Throwable) -> Unit {
    override fun invoke(call: Call<*>, t: Throwable) {
        // With no callback set, nothing happens on failure.
        callback?.invoke(null, null)
    }
}
