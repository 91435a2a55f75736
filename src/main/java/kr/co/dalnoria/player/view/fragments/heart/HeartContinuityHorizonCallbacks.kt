package kr.co.dalnoria.player.view.fragments.heart

import android.view.View

/** 가로 모드 연속 하트 다이얼로그 콜백 */
interface HeartContinuityHorizonCallbacks {
    /**
     * The members of HeartContinuityHorizonActions, with the heart tab chosen by selectHeartTab.
     */
    fun resetState()
    fun updateUi()
    fun showGiftList()
    fun selectHeartTab(view: View?)
    fun onBackBtnClick(view: View?)
    fun onGiftBtnClick()
    fun onChatBtnClick()
    fun onGiftListUpdate()
    fun dismissDialog()
}
