package kr.co.dalnoria.player.view.fragments.heart

import android.view.View

/** 가로 모드 연속 하트 다이얼로그 콜백 */
interface HeartContinuityHorizonCallbacks {
    /**
     * Declares the same members as HeartContinuityHorizonActions.
     */
    fun resetState()
    fun updateUi()
    fun showGiftList()
    fun onHeaderBtnClick(v: View)
    fun onBackBtnClick(v: View)
    fun onGiftBtnClick()
    fun onChatBtnClick()
    fun onGiftListUpdate()
    fun dismissDialog()
}
