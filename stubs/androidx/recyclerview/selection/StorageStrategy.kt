// Stand-in for recyclerview-selection's StorageStrategy (androidx.recyclerview.selection, not served
// by any registry here): writes a selection into a Bundle and reads it back.
package androidx.recyclerview.selection

import android.os.Bundle
import android.os.Parcelable

abstract class StorageStrategy<K> {
    abstract fun asBundle(selection: Selection<K>): Bundle

    abstract fun asSelection(bundle: Bundle): Selection<K>

    companion object {
        private const val KEYS = "keys"

        @JvmStatic
        fun createLongStorage(): StorageStrategy<Long> = object : StorageStrategy<Long>() {
            override fun asBundle(selection: Selection<Long>) = Bundle().apply { putLongArray(KEYS, selection.keys.toLongArray()) }

            // A bundle without the array gives an empty selection in this stub, unlike the
            // library, which returns null, as it does for a mismatched key type.
            override fun asSelection(bundle: Bundle) = Selection<Long>().apply { bundle.getLongArray(KEYS)?.let { keys.addAll(it.toList()) } }
        }

        @JvmStatic
        fun <K : Parcelable> createParcelableStorage(type: Class<K>): StorageStrategy<K> = object : StorageStrategy<K>() {
            override fun asBundle(selection: Selection<K>) = Bundle().apply { putParcelableArrayList(KEYS, ArrayList<Parcelable>(selection.keys)) }

            override fun asSelection(bundle: Bundle) = Selection<K>().apply {
                bundle.classLoader = type.classLoader
                bundle.getParcelableArrayList<Parcelable>(KEYS)?.forEach { keys.add(type.cast(it)!!) }
            }
        }
    }
}
