package kr.co.dalnoria.player.view.fragments.heart

import android.view.View

/** 가로 모드 연속 하트 다이얼로그 액션 */
interface HeartContinuityHorizonActions {
    /**
     * Declares the same members as HeartContinuityHorizonCallbacks.
     */
    fun resetState()
    fun updateUi()
    fun showGiftList()
    fun onTabSelected(view: View?)
    fun onBackBtnClick(view: View?)
    fun onGiftBtnClick()
    fun onChatBtnClick()
    fun onGiftListUpdate()
    fun dismissDialog()
}
