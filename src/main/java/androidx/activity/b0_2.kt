package androidx.activity

/**
 * Callback that passes itself to [d] when back is pressed.
 */
class b0_2(
    @JvmField val d: (OnBackPressedCallback) -> Unit,
    enabled: Boolean
) : OnBackPressedCallback(enabled) {
    /**
     * d receives this same callback instance each time back is pressed.
     */
    override fun handleOnBackPressed() {
        d.invoke(this)
    }
}
