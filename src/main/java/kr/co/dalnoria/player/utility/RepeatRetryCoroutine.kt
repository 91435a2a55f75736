/*
 * Passes the given task to HeartLoader.repeat, where RepeatCoroutine passes null.
 */
package kr.co.dalnoria.player.utility

class RepeatRetryCoroutine( private val info: HeartLoader.LoadTask ) {
    suspend operator fun invoke() {
        HeartLoader.repeat(info)
    }
}
