/*
 * Lists the watch screen's user actions as one callback interface covering playback, chat,
 * gifting, menus, orientation and navigation; only scrollToLatestChat receives a view.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.view.View

interface WatchFragmentCallbacks {
	fun openManagerMenu()
	fun onLikeButtonClick()
	fun onShare()
	fun onBackPressed()
	fun scrollToLatestChat(v: View)
	fun showMoreDialog()
	fun onPlayPauseToggled()
	fun showKingFanList()
	fun onFavoriteClick()
	fun showProfileInfo()
	fun sendChatMessage()
	fun openMissionSheet()
	fun toggleOrientation()
	fun onChatInputClick()
	fun onKeyboardDismiss()
	fun openReportDialog()
	fun onGiftClick()
	fun openWatchSettings()
	fun onStop2()
	fun requestLiveVote()
}
