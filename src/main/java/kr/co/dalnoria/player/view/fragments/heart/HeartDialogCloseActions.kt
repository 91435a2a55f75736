package kr.co.dalnoria.player.view.fragments.heart

import android.view.View

/** 하트 다이얼로그 닫기 관련 액션 */
interface HeartDialogCloseActions {
    /**
     * Declares the same members as HeartDialogCloseCallbacks.
     */
    fun onCloseBtnClick(v: View?)
    fun reset()
    fun updateCount()
    fun hideKeyboard()
}
