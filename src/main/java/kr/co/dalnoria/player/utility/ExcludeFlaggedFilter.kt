package kr.co.dalnoria.player.utility

import kr.co.dalnoria.player.utility.HeartLoader.HeartKey

// object 사용하면 필터 1개만 만들어서 재사용 가능
object ExcludeFlaggedFilter : (Pair<HeartKey, HeartLoader.LoadTask>) -> Boolean {
    /**
     * Keeps only unflagged keys, used by findHeartEntry.
     */
    override fun invoke(value: Pair<HeartKey, HeartLoader.LoadTask>): Boolean {
        // isFlagged 가 아닐 때만 true
        return !value.first.isFlagged
    }
}
