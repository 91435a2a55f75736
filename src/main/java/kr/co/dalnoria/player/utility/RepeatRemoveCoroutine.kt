/*
 * Under HeartLoader.mutex, cancels a load task and moves it from loadingByKey to heartEntries. It
 * then removes its key's listeners and calls onCancel on each.
 */
package kr.co.dalnoria.player.utility

import kotlinx.coroutines.sync.withLock

class RepeatRemoveCoroutine(private val info :  HeartLoader.LoadTask){
    suspend fun run() {
        HeartLoader.mutex.withLock {
            // A task that is already cancelled returns here, so a repeated call changes no maps
            // and notifies no one.
            if (info.cancelled) {
                return
            }
            info.cancel()
            HeartLoader.loadingByKey.remove(info.key)
            HeartLoader.heartEntries[info.key] = info
            val cb = HeartLoader.listeners[info.key]
            if (cb != null) {
                HeartLoader.listeners.remove(info.key)
                cb.forEach { listener -> listener.onCancel(info.key) }
            }
        }
    }
}
