/*
 * Starts a load for a heart key unless its entry already holds the same url. Any running load for
 * the key is stopped first, then a new LoadTask is registered in HeartLoader's shared maps under
 * its mutex and processed.
 */
package kr.co.dalnoria.player.utility

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock

object HeartKeyPreLoader {
    suspend fun preLoadImage(heartKey: HeartLoader.HeartKey, url: String) {
        val heartEntry = HeartLoader.heartEntries[heartKey]
        if (heartEntry?.url == url) {
            return
        }

        runBlocking {
            HeartLoader.stopLoadImage(heartKey)
        }

        val heartInfo = HeartLoader.LoadTask(heartKey.bjIdx, heartKey, url)

        HeartLoader.mutex.withLock {
            HeartLoader.loadingByKey[heartKey] = heartInfo
            HeartLoader.jsonHeartEntries[heartKey] = heartInfo
            HeartLoader.pendingUrls.add(heartInfo.url)
        }
        HeartLoader.processLoad(heartInfo)
    }
}
