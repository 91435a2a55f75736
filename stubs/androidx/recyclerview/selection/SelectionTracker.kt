// Stand-in for recyclerview-selection's SelectionTracker (androidx.recyclerview.selection, not
// served by any registry here): keeps the selected keys of a RecyclerView, selects on a long press
// (and on a tap once a selection exists or in an item's hotspot), or, where every item's key is
// mapped, by a band dragged with a mouse over the rows (drawn over the list by an item decoration),
// tells its observers and saves the selection with the instance state.
package androidx.recyclerview.selection

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.GestureDetector
import android.view.InputDevice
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
    private val bandStart = Rect()
    private val band = Rect()
    private val bandPaint = Paint().apply { color = Color.argb(60, 0, 120, 215) }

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
                if (keyProvider.scope == ItemKeyProvider.SCOPE_MAPPED && e.isFromSource(InputDevice.SOURCE_MOUSE)
                    && e.isButtonPressed(MotionEvent.BUTTON_PRIMARY)) return true.also { onTouchEvent(rv, e) }
                detector.onTouchEvent(e)
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                if (e.actionMasked == MotionEvent.ACTION_DOWN) bandStart.set(e.x.toInt(), e.y.toInt(), e.x.toInt(), e.y.toInt())
                band.set(minOf(bandStart.left, e.x.toInt()), minOf(bandStart.top, e.y.toInt()), maxOf(bandStart.left, e.x.toInt()), maxOf(bandStart.top, e.y.toInt()))
                if (e.actionMasked == MotionEvent.ACTION_UP || e.actionMasked == MotionEvent.ACTION_CANCEL) band.setEmpty()
                else setItemsSelected((0 until rv.childCount).map(rv::getChildAt).filter { band.intersects(it.left, it.top, it.right, it.bottom) }
                    .mapNotNull { runCatching { keyProvider.getKey(rv.getChildAdapterPosition(it)) }.getOrNull() }, true)
                rv.invalidate()
            }
        })
        if (keyProvider.scope == ItemKeyProvider.SCOPE_MAPPED) recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                if (!band.isEmpty) c.drawRect(band, bandPaint)
            }
        })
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
        if (position >= 0) recyclerView.adapter?.notifyItemChanged(position)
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

    private companion object {
        const val KEY_PREFIX = "androidx.recyclerview.selection:"
    }
}
