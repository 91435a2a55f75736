/*
 * Declares a click callback for watching and a back-button callback that receives the possibly
 * null clicked View.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.view.View

interface WatchBackActions {

    fun onWatchClick()
    fun onBackBtnClick(view: View?)
}
