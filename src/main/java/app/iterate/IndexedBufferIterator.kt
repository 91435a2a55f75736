/*
 * Iterates a SparseArrayCompat's keys by position, which gives ascending key order.
 */
package app.iterate

import androidx.collection.SparseArrayCompat

class IndexedBufferIterator(private val list: SparseArrayCompat<Any?>) : IntIterator() {

    private var index = 0

    override fun hasNext() = index < list.size()

    override fun nextInt() = list.keyAt(index++)
}
