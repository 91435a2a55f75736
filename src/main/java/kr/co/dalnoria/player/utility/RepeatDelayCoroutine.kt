/*
 * Suspends before a load is repeated, for a time derived from the task's retry count.
 */
package kr.co.dalnoria.player.utility

import kotlinx.coroutines.delay

class RepeatDelayCoroutine(private val info: HeartLoader.LoadTask){
    suspend fun run() {
        // waits retryCount^retryCount seconds (int arithmetic), but never less than 10 seconds
        val retryCount = info.retryCount
        require(retryCount >= 0) { "exponent ($retryCount) must be >= 0" }
        var base = retryCount
        var exponent = retryCount
        var power = 1
        // Square-and-multiply: for retryCount 3, power goes 3 then 27, giving 27000 ms. Counts 0
        // and 2 give 1 and 4, both raised to 10000 ms.
        while (exponent != 0) {
            if (exponent and 1 != 0) {
                power *= base
            }
            exponent = exponent shr 1
            base *= base
        }
        delay(maxOf(10000, power * 1000).toLong())
    }
}
