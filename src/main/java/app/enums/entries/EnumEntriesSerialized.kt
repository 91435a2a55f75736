/*
 * Stores only the enum's class when serialized, and on deserialization readResolve swaps in a
 * fresh EnumEntriesList built from that class's constants, in declaration order.
 */
package app.enums.entries

import java.io.Serializable

class EnumEntriesSerialized<E : Enum<E>>(entries: Array<E>) : Serializable {
    private val enumClass: Class<E>

    init {
        @Suppress("UNCHECKED_CAST")
        enumClass = entries::class.java.componentType!! as Class<E>
    }

    private fun readResolve(): Any {
        val entries = enumClass.enumConstants
        return EnumEntriesList(entries)
    }

    companion object {
        private const val serialVersionUID: Long = 0L
    }

}
