/*
 * Copies every bjIdx from HeartLoader's loading map and JSON entry map into the caller's set, then
 * empties the listener collection. All of this runs under HeartLoader.mutex. The set is added to,
 * not cleared, so earlier contents stay and duplicates collapse.
 */
package kr.co.dalnoria.player.utility

import kotlinx.coroutines.sync.withLock

object HeartLoaderClear {
    // Collects the keys of all known entries into keys, then drops the listeners
    suspend operator fun invoke(keys: HashSet<Long>) {
        // Holding the lock keeps both maps and the listeners from being changed by other holders
        // of the mutex while they are read.
        HeartLoader.mutex.withLock {
            HeartLoader.loadingByKey.let { map ->
                val mapKeys = map.keys
                mapKeys.forEach {
                    keys.add((it.bjIdx))
                }
            }

            HeartLoader.jsonHeartEntries.let { map ->
                val mapKeys = map.keys
                mapKeys.forEach {
                    keys.add((it.bjIdx))
                }
            }

            HeartLoader.listeners.apply {
                if (isNotEmpty()) {
                    clear()
                }
            }
        }
    }
}
