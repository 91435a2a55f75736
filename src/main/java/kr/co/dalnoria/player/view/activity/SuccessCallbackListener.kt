/*
 * Adapts a Kotlin function to a Play services success listener; either flag value forwards the
 * result to the callback unchanged.
 */
package kr.co.dalnoria.player.view.activity

import com.google.android.gms.tasks.OnSuccessListener

class SuccessCallbackListener<T>(
    private val flag: Int,
    private val callback: (T) -> Unit,
): OnSuccessListener<T> {

    override fun onSuccess(result: T) {
        if (flag == 0) callback(result)
        else callback(result)
    }
}
