/*
 * Single callback for back-button clicks; the clicked view may be null.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.view.View

interface BackButtonListener {
    fun onBackBtnClick(v: View?)
}
