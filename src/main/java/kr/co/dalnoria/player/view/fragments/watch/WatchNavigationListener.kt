/*
 * Declares back, connection-loss, retry and room-exit callbacks for the watch screen's navigation.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.view.View

interface WatchNavigationListener {
	fun onBackBtnClick(view: View?)
	fun onConnectionLost()
	fun onRetryClick()
	fun onRoomExit()
}
