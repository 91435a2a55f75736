// Stand-in for recyclerview-selection's SelectionTracker (androidx.recyclerview.selection, not
// served by any registry here): keeps the selected keys of a RecyclerView, selects on a long press
// (and on a tap once a selection exists or in an item's hotspot), lets go of the keys whose rows are
// no longer in the list when the adapter's data change (as the library does), tells its observers and
// saves the selection with the instance state.
package androidx.recyclerview.selection

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class SelectionTracker<K> private constructor(
    private val id: String,
    private val recyclerView: RecyclerView,
    private val keyProvider: ItemKeyProvider<K>,
    private val detailsLookup: ItemDetailsLookup<K>,
    private val storage: StorageStrategy<K>,
) {
    val selection = Selection<K>()
    private val observers = ArrayList<SelectionObserver<K>>()

    init {
        val detector = GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val details = detailsLookup.getItemDetails(e) ?: return false
                val key = details.getSelectionKey() ?: return false
                if (selection.isEmpty && !details.inSelectionHotspot(e)) return false
                if (isSelected(key)) deselect(key) else select(key)
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                detailsLookup.getItemDetails(e)?.getSelectionKey()?.let { select(it) }
            }
        })
        recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                detector.onTouchEvent(e)
                return false
            }
        })
        // The library's band selection overlay for mapped keys, added before the list's own decorations; no band is drawn here.
        if (keyProvider.scope == ItemKeyProvider.SCOPE_MAPPED) recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        // As the library does: when the data change (not a row redrawn for its selection), keys with no row are deselected.
        recyclerView.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = onDataSetChanged()

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                if (payload != SELECTION_CHANGED_MARKER) onDataSetChanged()
            }
        })
    }

    private fun onDataSetChanged() {
        setItemsSelected(selection.keys.filter { keyProvider.getPosition(it) < 0 }, false)
    }

    fun addObserver(observer: SelectionObserver<K>) {
        observers.add(observer)
    }

    fun isSelected(key: K?): Boolean = key != null && selection.contains(key)

    fun select(key: K): Boolean = setItemsSelected(listOf(key), true)

    fun deselect(key: K): Boolean = setItemsSelected(listOf(key), false)

    /** Selects or deselects each key; observers hear of each change, then of the whole. */
    fun setItemsSelected(keys: Iterable<K>, selected: Boolean): Boolean {
        var changed = false
        for (key in keys) {
            if (if (selected) selection.keys.add(key) else selection.keys.remove(key)) {
                changed = true
                onItemChanged(key, selected)
            }
        }
        if (changed) observers.forEach { it.onSelectionChanged() }
        return changed
    }

    fun clearSelection(): Boolean = setItemsSelected(selection.keys.toList(), false)

    /** Ends a range selection; selections here are made key by key, so no range is left open. */
    fun endRange() {}

    fun onSaveInstanceState(state: Bundle) {
        if (!selection.isEmpty) state.putBundle(KEY_PREFIX + id, storage.asBundle(selection))
    }

    fun onRestoreInstanceState(state: Bundle?) {
        val saved = state?.getBundle(KEY_PREFIX + id) ?: return
        selection.keys.addAll(storage.asSelection(saved).keys)
        selection.keys.forEach { onItemChanged(it, true) }
        observers.forEach { it.onSelectionRestored() }
    }

    private fun onItemChanged(key: K, selected: Boolean) {
        val position = keyProvider.getPosition(key)
        if (position >= 0) recyclerView.adapter?.notifyItemChanged(position, SELECTION_CHANGED_MARKER)
        observers.forEach { it.onItemStateChanged(key, selected) }
    }

    abstract class SelectionObserver<K> {
        open fun onItemStateChanged(key: K, selected: Boolean) {}

        open fun onSelectionChanged() {}

        open fun onSelectionRestored() {}
    }

    class Builder<K>(
        private val selectionId: String,
        private val recyclerView: RecyclerView,
        private val keyProvider: ItemKeyProvider<K>,
        private val detailsLookup: ItemDetailsLookup<K>,
        private val storage: StorageStrategy<K>,
    ) {
        fun build(): SelectionTracker<K> = SelectionTracker(selectionId, recyclerView, keyProvider, detailsLookup, storage)
    }

    companion object {
        private const val KEY_PREFIX = "androidx.recyclerview.selection:"
        private const val SELECTION_CHANGED_MARKER = "Selection-Changed"
    }
}
