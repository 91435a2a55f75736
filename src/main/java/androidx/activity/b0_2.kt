package androidx.activity

/**
 * Callback that passes itself to [d] when [b] is called.
 */
class b0_2(
    @JvmField val d: (s_2) -> Unit,
    enabled: Boolean
) : s_2(enabled) {
    /**
     * d receives this same callback instance each time b runs.
     */
    override fun b() {
        d.invoke(this)
    }
}
