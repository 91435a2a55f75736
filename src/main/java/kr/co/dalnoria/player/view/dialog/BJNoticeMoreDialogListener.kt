package kr.co.dalnoria.player.view.dialog

import android.view.View

/**
 * Click callbacks for BJNoticeMoreDialog: report and back only, with no close callback.
 */
interface BJNoticeMoreDialogListener {

    fun onReportClicked()
    fun onBackBtnClick(view: View?)
}
