/*
 * A shared stateless handle: dispose() does nothing, b() always returns false, and parent is null.
 */
package kotlinx.coroutines

/**
 * 不可處置的句柄。 此處置**無事**。
 */
internal object NonDisposableHandle : x0_2, p_2 {
    override val parent: o1_2? get() = null
    override fun dispose() { /* 没有要处理的 */ }
    override fun b(cause: Throwable): Boolean = false
    override fun toString(): String = "NonDisposableHandle"
}
