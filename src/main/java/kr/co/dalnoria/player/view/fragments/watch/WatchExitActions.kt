/*
 * Declares four click callbacks, for option, report, share and close; only close receives the
 * possibly null clicked View.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.view.View

interface WatchDialogActions {
    fun onOptionClick()
    fun onReportClick()
    fun onShareClick()
    fun onCloseBtnClick(view: View?)
}
