package kr.co.dalnoria.player.view.fragments.heart

import android.view.View

/** 가로 모드 연속 하트 다이얼로그 액션 */
interface HeartContinuityHorizonActions {
    /**
     * The members of HeartContinuityHorizonCallbacks, with the heart tab chosen by onTabSelected.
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
