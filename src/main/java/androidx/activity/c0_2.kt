package androidx.activity

import androidx.lifecycle.LifecycleOwner

/**
 * A [LifecycleOwner] that exposes an [OnBackPressedDispatcher].
 */
interface c0_2 : LifecycleOwner {
    /**
     * The dispatcher that handles back presses.
     */
    val onBackPressedDispatcher: OnBackPressedDispatcher
}
