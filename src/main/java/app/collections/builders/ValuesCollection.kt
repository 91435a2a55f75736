/*
 * Every read and removal goes through the shared MapBuilder, while add and addAll always throw,
 * because a value alone gives no key to insert under. remove deletes the whole entry at the index
 * findValue reports. The bulk removals check mutability before the inherited loops remove through
 * the iterator.
 */
package app.collections.builders

/**
 * This class represents mutable map's "values" projection available
 * via [MutableMap.values] property.
 */
internal class ValuesCollection<V>(val backing: MapBuilder<*, V>) : AbstractMutableCollection<V>() {
    override val size: Int get() = backing.size
    override fun add(element: V): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()
    override fun clear() = backing.clear()
    override operator fun contains(element: @UnsafeVariance V): Boolean = backing.containsValue(element)
    override fun isEmpty(): Boolean = backing.isEmpty()
    override operator fun iterator(): MutableIterator<V> = backing.ValuesIterator()
    override fun remove(element: @UnsafeVariance V): Boolean {
        backing.checkIsMutable()
        // A negative index means no entry holds the value.
        val index = backing.findValue(element)
        if (index < 0) return false
        backing.removeKeyAt(index)
        return true
    }
    override fun removeAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }
    override fun retainAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
