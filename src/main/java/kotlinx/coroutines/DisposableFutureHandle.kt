/*
 * Wraps a ScheduledFuture so that dispose() cancels it with cancel(false), which leaves an already
 * running task uninterrupted.
 */
package kotlinx.coroutines

import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture

/**
 * 處置未來的句柄。
 */
internal class DisposableFutureHandle(a: ScheduledFuture<*>) : x0_2 {
    @JvmField val a: Future<*> = a

    override fun dispose() {
        a.cancel(false)
    }

    override fun toString(): String = "DisposableFutureHandle[$a]"
}
