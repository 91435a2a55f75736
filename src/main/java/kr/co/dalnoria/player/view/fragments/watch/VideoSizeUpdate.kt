/*
 * Stores the player's pixel size as a SizeF on the socket view model.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.util.SizeF

internal suspend fun videoSizeUpdate(fragment: WatchFragment, width: Int, height: Int) {
    fragment.socketVm.videoSize = SizeF(width.toFloat(), height.toFloat())
}
