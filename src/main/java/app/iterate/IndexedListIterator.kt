/*
 * Iterates a SparseArrayCompat's values by position, so they come in ascending key order.
 */
package app.iterate

import androidx.collection.SparseArrayCompat

class IndexedListIterator<T>(private val list: SparseArrayCompat<T>) : Iterator<T> {

    private var index = 0

    override fun hasNext() = index < list.size()

    override fun next() = list.valueAt(index++)
}
