/*
 * Callback for back-button clicks; the clicked view may be null.
 */
package kr.co.dalnoria.player.view.activity

import android.view.View

interface BackBtnClickListener {
    fun onBackBtnClick(view: View?)
}
