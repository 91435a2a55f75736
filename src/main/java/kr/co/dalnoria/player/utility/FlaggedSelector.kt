/*
 * Tells, for a key and its load task, whether the key is flagged; findFallbackHeartEntry uses it
 * to keep only flagged entries.
 */
package kr.co.dalnoria.player.utility

import kr.co.dalnoria.player.utility.HeartLoader.HeartKey

object FlaggedSelector : (Pair<HeartKey, HeartLoader.LoadTask>) -> Boolean {
    override fun invoke(value: Pair<HeartKey, HeartLoader.LoadTask>): Boolean {
        // isFlagged가 true일 때만 true
        return value.first.isFlagged
    }
}
