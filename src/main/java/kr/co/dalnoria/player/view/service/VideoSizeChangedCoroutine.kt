/*
 * Stores a reported video width and height on the service's SocketVm as a float SizeF.
 */
package kr.co.dalnoria.player.view.service

import android.util.SizeF

internal class VideoSizeChangedCoroutine(
    private val service: OverLayViewService,
    private val width: Int,
    private val height: Int
) {
    operator fun invoke() {
        service.socketVm.videoSize = SizeF(width.toFloat(), height.toFloat())
    }
}
