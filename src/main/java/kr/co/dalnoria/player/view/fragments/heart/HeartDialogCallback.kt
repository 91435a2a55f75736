package kr.co.dalnoria.player.view.fragments.heart

import android.view.View

/**
 * Event hooks for a heart dialog; onBackBtnClick accepts a null view.
 */
interface HeartDialogCallback {
    fun onShowEvent()
    fun onCancelClick()
    fun onBackBtnClick(view: View?)
    fun onConfirmClick()
}
