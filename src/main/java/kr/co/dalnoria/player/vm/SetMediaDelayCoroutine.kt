/*
 * Waits two seconds, then clears the isNewSession flag of the SocketVm.
 */
package kr.co.dalnoria.player.vm

import kotlinx.coroutines.delay

internal class SetMediaDelayCoroutine(private val vm: SocketVm) {
    suspend fun invokeSuspend() {
        delay(2000L)
        vm.isNewSession = false
    }
}
