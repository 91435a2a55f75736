/*
 * Suspend block that removes the chat-block record matching both bjIdx and userIdx through the
 * settings DAO.
 */
package kr.co.dalnoria.player.vm

import kotlinx.coroutines.CoroutineScope

class DeleteBlockUserCoroutine(
    private val vm: MainRetrofitVm,
    private val bjIdx: Long,
    private val userIdx: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Unlike DeleteBjBlockListCoroutine, nothing is emitted to sharedEvents afterwards.
        vm.settings.chatBlockDao.deleteByBjIdxAndUserIdx(bjIdx, userIdx)
    }
}
