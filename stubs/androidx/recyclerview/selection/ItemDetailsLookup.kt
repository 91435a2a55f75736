// Stand-in for recyclerview-selection's ItemDetailsLookup (androidx.recyclerview.selection, not
// served by any registry here): finds the item under a touch.
package androidx.recyclerview.selection

import android.view.MotionEvent

abstract class ItemDetailsLookup<K> {
    abstract fun getItemDetails(e: MotionEvent): ItemDetails<K>?

    abstract class ItemDetails<K> {
        abstract fun getPosition(): Int

        abstract fun getSelectionKey(): K?

        /** A touch here selects the item at once, without a long press. */
        open fun inSelectionHotspot(e: MotionEvent): Boolean = false
    }
}
