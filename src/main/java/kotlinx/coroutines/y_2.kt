package kotlinx.coroutines

import kotlinx.coroutines.internal.m_2

/**
 * 可作為 (Throwable?) -> Unit 調用的鏈表節點基類。
 */
internal abstract class y_2 : m_2(), (Throwable?) -> Unit {
    /**
     * 節點被調用時執行的處理。
     */
    abstract fun i(cause: Throwable?)
}
