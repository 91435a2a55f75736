/*
 * Extends g2_2 with S(), which returns a z_2, and i0(), which returns a CoroutineContext.
 */
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * 擴充[g2_2]的介面，提供同型別的實例與協程上下文。
 */
internal interface z_2<S> : g2_2<S> {
    fun S(): z_2<S>

    fun i0(): CoroutineContext
}
