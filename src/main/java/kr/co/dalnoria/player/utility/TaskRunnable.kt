package kr.co.dalnoria.player.utility

import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock
import okhttp3.Request

/**
 * Downloads one heart animation of HeartLoader into its HTTP cache, waiting at most
 * [timeoutSeconds]. On success the task becomes the key's entry and its listeners hear
 * onComplete(true); on failure it goes back to processLoad, which retries it up to its limit.
 */
class TaskRunnable(private val task: HeartLoader.LoadTask, private val timeoutSeconds: Long) : Runnable {
    override fun run() {
        if (task.cancelled) return
        val call = HeartLoader.client.newBuilder().callTimeout(timeoutSeconds, TimeUnit.SECONDS).build()
            .newCall(Request.Builder().url(task.url).build())
        task.call = call
        val loaded = try {
            call.execute().use { response -> response.isSuccessful && response.body != null && response.body!!.bytes().isNotEmpty() }
        } catch (e: IOException) {
            false
        }
        runBlocking {
            if (!loaded) {
                HeartLoader.processLoad(task)
                return@runBlocking
            }
            val listeners = HeartLoader.mutex.withLock {
                HeartLoader.loadingByKey.remove(task.key)
                HeartLoader.pendingUrls.remove(task.url)
                HeartLoader.heartEntries[task.key] = task
                HeartLoader.listeners.remove(task.key)
            }
            listeners?.forEach { it.onComplete(task.key, true) }
        }
    }
}
