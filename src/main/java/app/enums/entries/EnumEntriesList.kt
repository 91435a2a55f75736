package app.enums.entries

import java.io.Serializable

/**
 * A serializable wrapper over enum values indexed by [ordinal].
 */
class EnumEntriesList<T : Enum<T>>(
    private val entries: Array<T>
) : AbstractList<T>(), EnumEntries<T>, Serializable {

    /**
     * Java serialization writes the proxy in place of this list, so the stored array itself is
     * never written.
     */
    private fun writeReplace(): Any = EnumEntriesSerialized(entries)

    override val size: Int
        get() = entries.size

    // Entries are stored by ordinal, so only the slot at the element's ordinal is checked.
    override fun indexOf(element: T): Int = element.ordinal.let { ordinal ->
        if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    // Do the same lookup for `lastIndexOf`
    override fun lastIndexOf(element: T): Int = element.ordinal.let { ordinal ->
        if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Identity check at the element's ordinal; an ordinal beyond the array returns false.
     */
    override fun contains(element: T): Boolean = entries.getOrNull(element.ordinal) === element

    /**
     * Explicit check so the exception reports both index and size.
     */
    override fun get(index: Int): T {
        val length = entries.size
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }
        return entries[index]
    }
}
