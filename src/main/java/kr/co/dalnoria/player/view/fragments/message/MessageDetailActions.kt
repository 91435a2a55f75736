/*
 * Callbacks for the detail screen's loading state and back button.
 */
package kr.co.dalnoria.player.view.fragments.message

import android.view.View

interface MessageDetailActions {
    fun showLoading()
    fun hideLoading()
    fun onBackBtnClick(view: View?)
}
