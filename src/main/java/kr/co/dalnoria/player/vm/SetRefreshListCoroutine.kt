package kr.co.dalnoria.player.vm

import kotlinx.coroutines.CoroutineScope

/** Signals listeners that the list should be refreshed. */
internal class SetRefreshListCoroutine(
    private val vm: MainRetrofitVm
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Unit carries no data; send suspends while the channel has no room.
        vm.eventChannel.send(Unit)
    }
}
