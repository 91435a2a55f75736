/*
 * Callbacks for watch and mission clicks, plus a back-button click that receives a possibly null
 * view.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.view.View

interface WatchNavigationListener2 {
    fun onWatchClick()
    fun onMissionClick()
    fun onBackBtnClick(v: View?)
}
