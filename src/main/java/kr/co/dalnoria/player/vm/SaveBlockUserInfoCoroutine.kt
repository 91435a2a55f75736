package kr.co.dalnoria.player.vm

import app.block.ChatBlockEntity
import kotlinx.coroutines.CoroutineScope

/** Stores a blocked chat user in the local database. */
internal class SaveBlockUserInfoCoroutine(
    private val vm: MainRetrofitVm,
    private val chatBlockEntity: ChatBlockEntity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The insert happens only when this block runs; constructing the class stores nothing.
        vm.settings.chatBlockDao.insert(chatBlockEntity)
    }
}
