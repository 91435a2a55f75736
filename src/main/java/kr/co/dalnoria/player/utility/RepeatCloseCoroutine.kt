/*
 * Closes an OkHttp response while holding HeartLoader.mutex, serialising it with other loader
 * state changes.
 */
package kr.co.dalnoria.player.utility

import kotlinx.coroutines.sync.withLock

class RepeatCloseCoroutine(private val response: okhttp3.Response){
    suspend fun run() {
        HeartLoader.mutex.withLock {
            response.close()
        }
    }
}
