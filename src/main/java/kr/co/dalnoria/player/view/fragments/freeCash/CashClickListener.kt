/*
 * Declares one callback for a close-button click, passing the clicked view, which may be null.
 */
package kr.co.dalnoria.player.view.fragments.freeCash

import android.view.View

interface CashClickListener {
    fun onCloseBtnClick(view: View?)
}
