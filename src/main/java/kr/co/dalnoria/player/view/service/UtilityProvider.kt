/*
 * Supplies the shared SocketVm from SocketVmHolder each time it is invoked.
 */
package kr.co.dalnoria.player.view.service

import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.vm.SocketVm

internal object UtilityProvider : (() -> SocketVm) {
    override fun invoke(): SocketVm = SocketVmHolder.getSocketVm()
}
