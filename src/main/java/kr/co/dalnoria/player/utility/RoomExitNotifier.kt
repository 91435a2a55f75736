package kr.co.dalnoria.player.utility

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.vm.SocketVm

/**
 * Leaving the room of BJ bjIdx: the room's user count and user list requests still running
 * (tagged with SocketVm's name) are dropped, so no answer of the old room arrives after it. The
 * chat node sees the exit when the realtime connection closes.
 */
object RoomExitNotifier {
    suspend fun exitRoom(bjIdx: Long) = withContext(Dispatchers.IO) {
        if (bjIdx != 0L) ApiClient.instance?.cancel(SocketVm::class.java.name)
    }
}
