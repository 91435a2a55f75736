/*
 * Handles a dialog dismissal by kind: 0 and 1 reset the watch fragment's state, and any other
 * value passes the target and dialog to CpsDetailWebDialog.a, so the target must match the cast
 * for its kind.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.content.DialogInterface
import android.view.View
import com.tnkfactory.ad.basic.CpsDetailWebDialog

class WatchDismissListener3(val target: View.OnCreateContextMenuListener, val kind: Int) : DialogInterface.OnDismissListener {
	override fun onDismiss(di: DialogInterface) {
		when (kind) {
			0 -> (target as WatchFragment).resetWatchState()
			1 -> (target as WatchFragment).resetWatchState()
			else -> CpsDetailWebDialog.a(target as CpsDetailWebDialog, di)
		}
	}
}
