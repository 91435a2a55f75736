package kr.co.dalnoria.player.view.dialog

import android.view.View

// 다이얼로그 뒤로가기 리스너
interface BackButtonListener {
    /**
     * Receives the clicked view when the dialog's back button is pressed.
     */
    fun onBackBtnClick(view: View?)
}
