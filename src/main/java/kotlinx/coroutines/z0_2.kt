/*
 * An s1_2 node whose invoke and i both dispose e.
 */
package kotlinx.coroutines

/**
 * 被調用時處置所持有句柄的節點。
 */
internal class z0_2(
    @JvmField val e: x0_2
) : s1_2() {
    override fun invoke(cause: Throwable?) = e.dispose()
    override fun i(cause: Throwable?) = e.dispose()
}
