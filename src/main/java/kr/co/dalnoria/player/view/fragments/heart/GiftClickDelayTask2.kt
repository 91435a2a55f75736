/*
 * Runs as a coroutine body passed to a launcher.
 */
package kr.co.dalnoria.player.view.fragments.heart

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Clears scrolling after a fixed 2000 ms pause.
 */
class GiftClickDelayTask2(private val dialog: HeartContinuityDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The binding is fetched only after the wait, so it reflects the dialog's state at that
        // moment.
        delay(2000)
        dialog.requireBinding().scrolling = false
    }
}
