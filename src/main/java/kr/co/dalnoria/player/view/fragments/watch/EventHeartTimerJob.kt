/*
 * Suspends until endDateTime, or not at all if it has already passed, then zeroes the binding's
 * event heart count and remaining time.
 */
package kr.co.dalnoria.player.view.fragments.watch

import kotlinx.coroutines.delay
import org.joda.time.DateTime

internal suspend fun WatchFragment.eventHeartTimerJob(endDateTime: DateTime, fragment: WatchFragment) {
    val diff = endDateTime.millis - DateTime().millis
    if (diff > 0) {
        delay(diff)
    }

    fragment.requireBinding().let {
        it.setEventHeartCount(0)
        it.setEventHeartRemainTime(0L)
    }
}
