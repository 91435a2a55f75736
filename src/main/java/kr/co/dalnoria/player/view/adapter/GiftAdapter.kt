/*
 * Shows gift items as data-bound rows and passes taps to an outside listener. On each bind the
 * holder receives the current listener, the item and the showItemCount flag, and the holder itself
 * becomes the layout's click handler. When the layout calls onClick, the holder looks up the item
 * it is bound to and passes it on. DIFF_CALLBACK matches rows by itemInfo. When a row changes, it
 * copies the new itemInfo into the old bound object and raises property notifications, so the row
 * refreshes in place.
 */
package kr.co.dalnoria.player.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextItemBinding
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.bindable.ItemGiftInfo

/**
 * showItemCount is fixed for the life of the adapter and is written into the layout's checked
 * variable on every bind.
 */
class GiftAdapter(private val showItemCount: Boolean) :
    ListAdapter<ItemGiftInfo, GiftAdapter.GiftViewHolder>(DIFF_CALLBACK) {

    /**
     * Read only at bind time, so a listener set after rows are bound reaches those rows only when
     * they are bound again.
     */
    var listener: GiftClickListener? = null

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) =
        holder.run {
            val item = getItem(position)!!
            itemClick = listener
            binding.run {
                itemData = item
                checked = showItemCount
                itemHandler = holder
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GiftViewHolder(
            TextItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )

    interface GiftClickListener {
        fun onItemClick(item: ItemGiftInfo)
    }

    interface GiftItemActions {
        fun onClick()
    }

    inner class GiftViewHolder(
        val binding: TextItemBinding,
    ) : RecyclerView.ViewHolder(binding.root), GiftItemActions {

        var itemClick: GiftClickListener? = null

        override fun onClick() {
            // Uses whatever item the binding holds when the tap happens, so a recycled holder
            // reports its current row; nothing is sent if either the item or the listener is null.
            binding.itemData?.let { item -> itemClick?.onItemClick(item) }
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ItemGiftInfo>() {
            override fun areContentsTheSame(oldItem: ItemGiftInfo, newItem: ItemGiftInfo): Boolean =
                oldItem == newItem

            override fun areItemsTheSame(oldItem: ItemGiftInfo, newItem: ItemGiftInfo): Boolean {
                // Because getChangePayload writes the new itemInfo into the old object, later
                // comparisons against that object see the updated value.
                return oldItem.itemInfo == newItem.itemInfo
            }

            override fun getChangePayload(oldItem: ItemGiftInfo, newItem: ItemGiftInfo): Any {
                // Payload Binding 대응
                val newItemData = newItem.itemInfo
                val changedItem = oldItem.itemInfo
                // Assigned before the notifications below so that anything reading the bound item
                // when notified sees the new values.
                oldItem.itemInfo = newItemData

                // Each differing field raises only its own property id; for example, itemCnt going
                // from 3 to 2 with all else equal fires only BR.itemCnt.
                if (changedItem != newItemData) {
                    // Handle changes
                    if (changedItem.itemCode != newItemData.itemCode) {
                        oldItem.notifyPropertyChanged(BR.itemCode)
                    }
                    if (changedItem.itemCnt != newItemData.itemCnt) {
                        oldItem.notifyPropertyChanged(BR.itemCnt)
                    }
                    if (changedItem.name != newItemData.name) {
                        oldItem.notifyPropertyChanged(BR.name)
                    }
                    if (changedItem.itemType != newItemData.itemType) {
                        oldItem.notifyPropertyChanged(BR.itemType)
                    }
                    if (changedItem.giftAbleCnt != newItemData.giftAbleCnt) {
                        oldItem.notifyPropertyChanged(BR.giftAbleCnt)
                    }
                    if (changedItem.etcItemCount != newItemData.etcItemCount) {
                        oldItem.notifyPropertyChanged(BR.etcItemCount)
                    }
                }
                // The value is never inspected here, but any non-null payload marks the change as
                // partial, so the default item animator reuses the same holder instead of
                // cross-fading a new one.
                return true
            }
        }
    }
}
