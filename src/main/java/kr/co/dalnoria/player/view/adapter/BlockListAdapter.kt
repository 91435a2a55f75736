/*
 * Shows paged BlockInfo rows and connects them to recyclerview-selection. BlockItemDetailsLookup
 * finds the row under a touch, and BlockItemDetails reports that row's position and its BlockInfo
 * key. BlockKeyProvider maps keys back to positions through the adapter's loaded snapshot. The
 * tracker is assigned from outside, and each row reads it only when it is bound.
 */
package kr.co.dalnoria.player.view.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BlockItemBinding
import kr.co.dalnoria.player.bindable.BlockInfo
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import kr.co.dalnoria.player.BR

class BlockListAdapter(private val lifecycleOwner: LifecycleOwner) : PagingDataAdapter<BlockInfo, BlockListAdapter.BlockViewHolder>(BlockDiffCallback()) {

    /**
     * Stays null until a tracker is assigned; while it is null, every bound row gets blocked =
     * false.
     */
    var selectionTracker: SelectionTracker<BlockInfo>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockViewHolder {
        return BlockViewHolder(
            BlockItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: BlockViewHolder, position: Int) {
        getItem(position)?.let {
            holder.binding.apply {
                this.blockInfo = it
                // selected when the tracker's current selection holds this item
                this.blocked = selectionTracker?.isSelected(it) == true
                // Setting the lifecycle owner lets the binding observe LiveData used in the
                // layout.
                this.lifecycleOwner = this@BlockListAdapter.lifecycleOwner
                // Applies the new values right away instead of on the next frame, so a reused row
                // never shows its previous block.
                executePendingBindings()
            }
        }
    }

    class BlockViewHolder(val binding: BlockItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val itemType = 0
        }
    }

    class BlockDiffCallback : DiffUtil.ItemCallback<BlockInfo>() {

        /**
         * Identity is block.idx, so a row with the same idx and changed fields is an update, not a
         * remove plus an insert.
         */
        override fun areItemsTheSame(oldItem: BlockInfo, newItem: BlockInfo): Boolean = oldItem.block.idx == newItem.block.idx

        override fun areContentsTheSame(oldItem: BlockInfo, newItem: BlockInfo): Boolean = oldItem == newItem

        override fun getChangePayload(oldItem: BlockInfo, newItem: BlockInfo): Any? {
            val nBlock = newItem.block
            val oBlock = oldItem.block
            // Writes the new block into the old BlockInfo that is still bound to the row. It then
            // fires one notification for each field that differs, so only the views observing
            // those fields refresh. The non-null return marks the change as a partial update of
            // the existing holder.
            oldItem.block = nBlock

            if (oBlock != nBlock) {
                if (oBlock.idx != nBlock.idx) oldItem.notifyPropertyChanged(BR.idx)
                if (oBlock.userId != nBlock.userId) oldItem.notifyPropertyChanged(BR.userId)
                if (oBlock.userIdx != nBlock.userIdx) oldItem.notifyPropertyChanged(BR.userIdx)
                if (oBlock.userNick != nBlock.userNick) oldItem.notifyPropertyChanged(BR.userNick)
                if (oBlock.insertDateTime != nBlock.insertDateTime) oldItem.notifyPropertyChanged(BR.insertDateTime)
                if (oBlock.typeHuman != nBlock.typeHuman) oldItem.notifyPropertyChanged(BR.typeHuman)
            }

            return true
        }
    }

    class BlockItemDetailsLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<BlockInfo>() {
        override fun getItemDetails(e: MotionEvent): ItemDetailsLookup.ItemDetails<BlockInfo>? {
            // Returns null when no child lies under the touch point, or when the holder found is
            // of another type.
            val view = recyclerView.findChildViewUnder(e.x, e.y)
            if (view != null) {
                return (recyclerView.getChildViewHolder(view) as? BlockViewHolder)?.let {
                    BlockItemDetails(it)
                }
            }
            return null
        }
    }

    class BlockKeyProvider(private val adapter: BlockListAdapter) : ItemKeyProvider<BlockInfo>(ItemKeyProvider.SCOPE_MAPPED) {
        override fun getKey(position: Int): BlockInfo? {
            // Positions are indexes into the loaded items of the current snapshot.
            return adapter.snapshot().items[position]
        }

        override fun getPosition(key: BlockInfo): Int {
            adapter.snapshot().items.forEachIndexed { i, it ->
                if (it == key) return i
            }

            // Keys are matched by equality in a linear scan. When the key is not among the loaded
            // items, the result is -1, the same value as RecyclerView.NO_POSITION.
            return -1
        }
    }
}
