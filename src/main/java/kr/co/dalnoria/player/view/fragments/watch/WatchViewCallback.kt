/*
 * Interface declaring an overlay-click handler that takes a nullable View, plus a chat refresh.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.view.View

interface WatchViewCallback {

    fun onOverlayClick(view: View?)

    fun refreshChat()
}
