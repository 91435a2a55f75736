package kr.co.dalnoria.player.view.fragments.heart

import android.view.View

/** 하트 다이얼로그 닫기 관련 콜백 */
interface HeartDialogCloseCallbacks {
    /**
     * Declares the same members as HeartDialogCloseActions.
     */
    fun onCloseBtnClick(v: View?)
    fun reset()
    fun updateCount()
    fun hideKeyboard()
}
