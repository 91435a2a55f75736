/*
 * Callbacks for confirming or dismissing a report dialog and for going back.
 */
package kr.co.dalnoria.player.view.dialog

interface ReportDialogActions {
    fun onReportConfirmed()
    fun onReportDismissed()
    fun goBack()
}
