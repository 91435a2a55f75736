package androidx.activity

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [OnBackPressedDispatcher.hasEnabledCallbacks], which recomputes whether any
 * enabled callback is left (activity 1.5 has no separate updateEnabledCallbacks).
 */
class a0_2(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    OnBackPressedDispatcher::class.java,
    "hasEnabledCallbacks",
    "hasEnabledCallbacks()Z",
    0
), () -> Any? {
    /**
     * The bound receiver must be an OnBackPressedDispatcher, or this cast throws
     * ClassCastException.
     */
    override fun invoke(): Any? {
        return (receiver as OnBackPressedDispatcher).hasEnabledCallbacks()
    }
}
