/*
 * Calls HeartLoader.repeat with a null task, unlike the retry variant.
 */
package kr.co.dalnoria.player.utility

private class RepeatCoroutine {
    suspend operator fun invoke() {
        HeartLoader.repeat(null)
    }
}
