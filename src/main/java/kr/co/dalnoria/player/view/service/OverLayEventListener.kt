/*
 * Callbacks from the overlay service for showing, hiding and closing it.
 */
package kr.co.dalnoria.player.view.service

import android.view.View

interface OverLayEventListener {
    fun onServiceShown()
    fun onServiceHidden()
    fun onCloseBtnClick(v: View?)
}
