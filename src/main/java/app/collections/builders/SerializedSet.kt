/*
 * Exposes a MapBuilder's keys as a mutable set: every add, lookup, removal and iteration goes to
 * the backing builder. The bulk operations call checkIsMutable first, so a built set rejects them
 * before the inherited loops run. build() freezes the builder and returns the shared EMPTY
 * instance when nothing was added. Only a built set can be serialized, and it is written as a
 * SerializedCollection tagged 1.
 */
package app.collections.builders

import java.io.NotSerializableException
import java.io.Serializable

internal class SerializedSet<E>(private val backing: MapBuilder<E, *>): AbstractMutableSet<E>(), Serializable {
    constructor(): this(MapBuilder())

    private fun writeReplace(): Any {
        if (backing.isReadOnly) return SerializedCollection(1, this)
        throw NotSerializableException("The set cannot be serialized while it is being built.")
    }

    override val size: Int get() = backing.size
    /**
     * A non-negative index from addKey counts as a change.
     */
    override fun add(element: E): Boolean = backing.addKey(element) >= 0
    override fun addAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.addAll(elements)
    }
    @Suppress("UNCHECKED_CAST")
    fun build(): SerializedSet<E> {
        backing.build()
        return if (size > 0) this else EMPTY as SerializedSet<E>
    }
    override fun clear() = backing.clear()
    override operator fun contains(element: E): Boolean = backing.containsKey(element)
    override fun isEmpty(): Boolean = backing.isEmpty()
    override operator fun iterator(): MutableIterator<E> = backing.KeysIterator()
    override fun remove(element: E): Boolean {
        backing.checkIsMutable()
        val index = backing.findKey(element)
        if (index < 0) return false
        backing.removeKeyAt(index)
        return true
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    companion object {
        val EMPTY = SerializedSet<Any?>(MapBuilder.empty())
    }
}
