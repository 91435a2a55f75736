package kotlinx.coroutines

/**
 * 儲存結果及其`onCancellation`處理函數。
 */
internal data class CompletedWithCancellation(
    @JvmField val result: Any?,
    @JvmField val onCancellation: (cause: Throwable) -> Unit
)
