/*
 * Click callbacks for the BJ info more dialog: report, close and back.
 */
package kr.co.dalnoria.player.view.dialog

import android.view.View

interface BJInfoMoreDialogListener {

    fun onReportClicked()
    fun onCloseClicked()
    fun onBackBtnClick(view: View?)
}
