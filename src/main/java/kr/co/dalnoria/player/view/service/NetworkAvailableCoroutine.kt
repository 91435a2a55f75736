/*
 * When the network comes back, playback restarts if updateNetworkState returns false and the watch
 * status is still PLAYING.
 */
package kr.co.dalnoria.player.view.service

import kr.co.dalnoria.player.vm.SocketVm

internal class NetworkAvailableCoroutine(private val service: OverLayViewService) {
    operator fun invoke() {
        if (
            !service.updateNetworkState(
                service.applicationContext,
                false
            ) && service.socketVm.watchStatus.get() == SocketVm.WatchStatus.PLAYING
        ) {
            service.startPlayback(false)
        }
    }
}
