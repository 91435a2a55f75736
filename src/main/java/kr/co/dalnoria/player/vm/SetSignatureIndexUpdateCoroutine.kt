package kr.co.dalnoria.player.vm

import kotlinx.coroutines.CoroutineScope

/** Signals listeners that the signature index was updated. */
internal class SetSignatureIndexUpdateCoroutine(
    private val vm: MainRetrofitVm
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This signal uses messageChannel, not eventChannel; send suspends while the channel has
        // no room.
        vm.messageChannel.send(Unit)
    }
}
