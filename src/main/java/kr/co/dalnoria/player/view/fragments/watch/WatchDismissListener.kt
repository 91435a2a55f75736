/*
 * Calls resetWatchState on the fragment whenever the dialog is dismissed. Both branches of the
 * when make the same call, so index has no effect on the outcome, and the DialogInterface argument
 * is not used.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.content.DialogInterface

class WatchDismissListener(
  private val fragment: WatchFragment,
  private val index: Int
                                   ) : DialogInterface.OnDismissListener {

  override fun onDismiss(di: DialogInterface?) {
    when(index) {
      0 -> {
        fragment.resetWatchState()
      }
      else -> {
        fragment.resetWatchState()
      }
    }
  }
}
