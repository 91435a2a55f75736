/*
 * Suspend block, run in a coroutine scope, that deletes every stored entry for one bjIdx and then
 * announces it.
 */
package kr.co.dalnoria.player.vm

import kotlinx.coroutines.CoroutineScope

class DeleteBjBlockListCoroutine(
    private val vm: MainRetrofitVm,
    private val bjIdx: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.repository.dao.deleteByBjIdx(bjIdx)
        // Emitting after the delete means collectors see the pair (bjIdx, false) only once the
        // entries are gone.
        vm.sharedEvents.emit(Pair(bjIdx, false))
    }
}
