package kr.co.dalnoria.player.vm

import kotlinx.coroutines.delay

class SocketStopCoroutine(private val vm: SocketVm) {
    // Waits before disconnecting from and unbinding the event service.
    suspend fun stop() {
        delay(10000)
        // A null service, e.g. one cleared during the delay, skips all teardown.
        val service = vm.eventService ?: return
        service.disconnect()
        service.unregisterCallback(vm)
        vm.context.unbindService(vm.serviceConnection)
        vm.eventService = null
    }
}
