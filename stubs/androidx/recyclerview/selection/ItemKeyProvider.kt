// Stand-in for recyclerview-selection's ItemKeyProvider (androidx.recyclerview.selection, not served
// by any registry here): maps list positions to selection keys and back.
package androidx.recyclerview.selection

abstract class ItemKeyProvider<K>(val scope: Int) {
    abstract fun getKey(position: Int): K?

    /** -1 when no item has that key. */
    abstract fun getPosition(key: K): Int

    companion object {
        const val SCOPE_MAPPED = 0
        const val SCOPE_CACHED = 1
    }
}
