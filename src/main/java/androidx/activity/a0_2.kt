package androidx.activity

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [OnBackPressedDispatcher.updateEnabledCallbacks].
 */
class a0_2(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    OnBackPressedDispatcher::class.java,
    "updateEnabledCallbacks",
    "updateEnabledCallbacks()V",
    0
), () -> Unit {
    /**
     * The bound receiver must be an OnBackPressedDispatcher, or this cast throws
     * ClassCastException.
     */
    override fun invoke() {
        (receiver as OnBackPressedDispatcher).updateEnabledCallbacks()
    }
}
