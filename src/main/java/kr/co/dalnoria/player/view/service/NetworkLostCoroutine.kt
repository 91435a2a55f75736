/*
 * When the network drops, the reconnect message shows if updateNetworkState returns true.
 */
package kr.co.dalnoria.player.view.service

internal class NetworkLostCoroutine(private val service: OverLayViewService) {
    operator fun invoke() {
        if (service.updateNetworkState(service.applicationContext, false)) {
            service.showReconnectMessage()
        }
    }
}
