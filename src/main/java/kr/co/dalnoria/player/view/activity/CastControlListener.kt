package kr.co.dalnoria.player.view.activity

import android.view.View

/**
 * Callbacks for the cast button and the close button of a cast control.
 */
interface CastControlListener {
    fun onCastBtnClick(view: View)
    fun onCloseBtnClick(view: View)
}
