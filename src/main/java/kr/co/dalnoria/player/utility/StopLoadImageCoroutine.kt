/*
 * Stops loading a key under HeartLoader.mutex. It removes the running task and cancels it unless
 * it is already cancelled, then removes the key's listeners and calls onComplete with true on
 * each.
 */
package kr.co.dalnoria.player.utility

import kotlinx.coroutines.sync.withLock
import kr.co.dalnoria.player.utility.HeartLoader.HeartKey

internal class StopLoadImageCoroutine(private val heartKey: HeartKey) {
    suspend fun run()   {

        HeartLoader.mutex.withLock {
            val info = HeartLoader.loadingByKey.remove(heartKey)
            if( info != null && info.cancelled.not() ) {
                info.cancel()
            }

            // Listeners are notified even when no task was loading for the key.
            val listeners = heartKey.let { HeartLoader.listeners.remove(it) }
            listeners?.forEach { listener -> listener.onComplete(heartKey, true) }
        }



    }
}
