// Stand-in for recyclerview-selection's Selection (androidx.recyclerview.selection, not served by
// any registry here): the set of selected keys.
package androidx.recyclerview.selection

class Selection<K> : Iterable<K> {
    internal val keys = LinkedHashSet<K>()

    val isEmpty: Boolean
        get() = keys.isEmpty()

    fun size(): Int = keys.size

    fun contains(key: K): Boolean = keys.contains(key)

    override fun iterator(): Iterator<K> = keys.iterator()

    /** The library's Java method, which Kotlin callers may also call as a function. */
    @JvmName("isEmptySelection")
    fun isEmpty(): Boolean = keys.isEmpty()
}
