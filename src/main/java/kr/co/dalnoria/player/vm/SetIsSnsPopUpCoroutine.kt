package kr.co.dalnoria.player.vm

import kotlinx.coroutines.CoroutineScope

/** Publishes whether the SNS agreement popup should be shown. */
internal class SetIsSnsPopUpCoroutine(
    private val vm: MainRetrofitVm,
    private val agreePopup: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Overwrites any earlier value, so whichever block runs last decides the flag.
        vm.flagState.value = agreePopup
    }
}
