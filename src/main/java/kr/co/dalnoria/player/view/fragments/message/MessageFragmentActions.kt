/*
 * Callbacks for the empty view, select-all, back button and refresh completion.
 */
package kr.co.dalnoria.player.view.fragments.message

import android.view.View

interface MessageFragmentActions {
    fun showEmpty()
    fun hideEmpty()
    fun onSelectAll()
    fun onBackBtnClick(view: View?)
    fun onRefreshDone()
}
