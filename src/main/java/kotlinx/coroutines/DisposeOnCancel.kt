/*
 * An i_2 whose invoke forwards to c, and c disposes the held handle a without using cause.
 */
package kotlinx.coroutines

/**
 * 被調用時處置所持有句柄的取消處理程序。
 */
internal class DisposeOnCancel(@JvmField val a: x0_2) : i_2() {
    override fun c(cause: Throwable?) = a.dispose()
    override fun invoke(cause: Throwable?) = c(cause)
    override fun toString(): String = "DisposeOnCancel[$a]"
}
