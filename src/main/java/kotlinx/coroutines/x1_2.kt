/*
 * A list whose a() always returns true and whose c() returns the list itself.
 */
package kotlinx.coroutines

import kotlinx.coroutines.internal.l_2

/**
 * 始終處於活動狀態的節點清單，自身即為其清單。
 */
internal class x1_2 : l_2(), j1_2 {
    override fun a(): Boolean = true
    override fun c(): x1_2 = this
    override fun toString(): String = super.toString()
}
