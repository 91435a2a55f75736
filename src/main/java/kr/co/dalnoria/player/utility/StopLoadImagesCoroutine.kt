/*
 * Holding HeartLoader's mutex, drops every heart load whose key's bjIdx equals userIdx. Each load
 * is cancelled unless it is already cancelled, and its removed listeners get onComplete with true.
 * Matching JSON entries are then removed.
 */
package kr.co.dalnoria.player.utility

import kotlinx.coroutines.sync.withLock

// userIdx 에 해당하는 로딩 취소 및 항목 제거
suspend fun stopLoadImages(userIdx: Long) = HeartLoader.mutex.withLock {
    // heart
    HeartLoader.loadingByKey.filterKeys { it.bjIdx == userIdx }.toList().forEach {
        HeartLoader.loadingByKey.remove(it.first)
        if (!it.second.cancelled) {
            it.second.cancel()
        }
        // 콜백
        HeartLoader.listeners[it.first]?.let { list ->
            HeartLoader.listeners.remove(it.first)
            list.forEach { listener -> // 전체 알림
                listener.onComplete(it.first, true)
            }
        }
    }

    // json
    HeartLoader.jsonHeartEntries.filterKeys { it.bjIdx == userIdx }.toList().forEach {
        HeartLoader.jsonHeartEntries.remove(it.first)
    }
}
