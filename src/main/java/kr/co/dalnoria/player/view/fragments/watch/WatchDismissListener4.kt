/*
 * Resets the watch fragment's state when a dialog is dismissed; both branches of the type switch
 * call resetWatchState, so type never changes the outcome.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.content.DialogInterface

class WatchDismissListener4(
    private val fragment: WatchFragment,
    private val type: Int,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when(type) {
            0 -> fragment.resetWatchState()
            else -> fragment.resetWatchState()
        }
    }
}
