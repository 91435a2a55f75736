/*
 * Turns a Retrofit failure into a call of the item-gift handler with two nulls; the throwable is
 * not passed on.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.view.dialog.UseItemGiftResponseHandler

class DialogFailureCallback(private val callback: UseItemGiftResponseHandler?) :
    (retrofit2.Call<*>, Throwable) -> Unit {
    override fun invoke(call: retrofit2.Call<*>, throwable: Throwable) {
        callback?.invoke(null, null)
    }
}
