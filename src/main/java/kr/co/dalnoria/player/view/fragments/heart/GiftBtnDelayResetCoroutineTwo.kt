/*
 * After a two-second suspension, clears connected; cancellation before then leaves it set.
 */
package kr.co.dalnoria.player.view.fragments.heart

import kotlinx.coroutines.delay

/** 2초 후 상태 리셋 */
suspend fun HeartContinuityDialogHorizon.GiftBtnDelayResetCoroutineTwo() {
    delay(2_000)
    binding.setIsConnected(false)
}
