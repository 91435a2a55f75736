/*
 * Calls resetWatchState on the fragment when the dialog is dismissed. All three branches (index 0,
 * index 1 and any other value) make the same call, so index has no effect on the outcome. The
 * DialogInterface argument is not used.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.content.DialogInterface

class WatchDismissListener2(
  private val fragment: WatchFragment,
  private val index: Int
                                   ) : DialogInterface.OnDismissListener {

  override fun onDismiss(di: DialogInterface?) {
    when(index) {
      0 -> {
        fragment.resetWatchState()
      }
      1 -> {
        fragment.resetWatchState()
      }
      else -> {
        fragment.resetWatchState()
      }
    }
  }
}
