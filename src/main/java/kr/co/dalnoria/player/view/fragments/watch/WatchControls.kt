/*
 * Declares the watch screen's UI operations: keyboard, chat, settings, quality, vote dialog, back
 * button and drawer.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.view.View

interface WatchControls {
  fun hideKeyboard()
  fun showChatView()
  fun resumeChat()
  fun showSettings()
  fun showQuality()
  fun showVoteDialog()
  fun onBackBtnClick(view: View?)
  fun hideVoteDialog()
  fun showDrawer()
}
