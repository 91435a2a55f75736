/*
 * An abstract d0_2 whose subclasses supply s0(). toString names a dispatcher by comparing its
 * identity with q_2.a.
 */
package kotlinx.coroutines

/**
 * 對應 Dispatchers.Main 的調度器。
 */
public abstract class w1_2 : d0_2() {
    /**
     * 返回此調度器的立即版本。
     */
    public abstract fun s0(): w1_2

    override fun limitedParallelism(parallelism: Int): d0_2 {
        // The requested parallelism only goes to j_2.a; when that returns, this same dispatcher is
        // returned without any wrapping.
        kotlinx.coroutines.internal.j_2.a(parallelism)
        return this
    }

    override fun toString(): String {
        val main = kotlinx.coroutines.internal.q_2.a
        return when {
            this === main -> "Dispatchers.Main"
            // 無法取得立即版本時視為不相同
            this === (try { main.s0() } catch (e: UnsupportedOperationException) { null }) -> "Dispatchers.Main.immediate"
            else -> "${javaClass.simpleName}@${j0_2.a(this)}"
        }
    }
}
