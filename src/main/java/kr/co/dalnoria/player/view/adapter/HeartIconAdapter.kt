/*
 * Shows selectable heart icons in a RecyclerView, binding each HeartInfo2 into a
 * LottieItemBinding2 row through its itemData, itemHandler and itemList variables. One
 * ObservableField is shared by the adapter, every holder and every binding, so a tap in any row
 * changes the single selection that all rows observe. The tapped holder toggles that field, works
 * out a selected flag from the heart's type and cost, and reports the current selection and the
 * flag to the HeartIconSelectListener it received at bind time.
 */
package kr.co.dalnoria.player.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LottieItemBinding2
import kr.co.dalnoria.player.bindable.HeartInfo2
import kr.co.dalnoria.player.view.fragments.heart.base.ViewType as HeartViewType
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.R

class HeartIconAdapter(
    val selectHeartInfo: ObservableField<HeartInfo2>
)
: ListAdapter<HeartInfo2, RecyclerView.ViewHolder>(
    HeartIconDiffCallback()
)
{
    var listener: HeartIconSelectListener? = null

    class HeartIconViewHolder(
        val binding: LottieItemBinding2,
        val selectHeartInfo: ObservableField<HeartInfo2>
    )
    : RecyclerView.ViewHolder(binding.root)
    , HeartIconViewHolderActions
    {
        var listener: HeartIconSelectListener? = null

        override fun onHeartSelect() {
            binding.itemData?.also {
                val heartInfo = selectHeartInfo.get()
                // Tapping the selected heart again clears the selection
                if (it != heartInfo) {
                    selectHeartInfo.set(it)
                } else {
                    selectHeartInfo.set(null)
                }
                // Selected is false once the selection is cleared. Otherwise a SpecialHeart needs
                // ownedItemCount above zero, and any other heart needs a coin value below the
                // shared heartCount: with heartCount 20, a coin of 10 gives true and a coin of 25
                // gives false.
                val selected = selectHeartInfo.get() != null && when (it.viewType) {
                    HeartViewType.SpecialHeart -> it.ownedItemCount > 0L
                    else -> it.coin < SocketVmHolder.bindableState.heartCount
                }
                listener?.onHeartSelected(selectHeartInfo.get(), selected)
            }
        }

        companion object {
            fun newInstance(parent: ViewGroup, selectHeartInfo: ObservableField<HeartInfo2>): HeartIconViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                return LottieItemBinding2.inflate(inflater, parent, false).let {
                    HeartIconViewHolder(
                        it,
                        selectHeartInfo
                    )
                }
            }
        }
    }

    interface HeartIconViewHolderActions {
        fun onHeartSelect()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HeartIconViewHolder.newInstance(parent, selectHeartInfo)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as HeartIconViewHolder
        val item = getItem(position)!!
        val listener = this.listener
        h.binding.apply {
            itemData = item
            itemHandler = h
            // Passes the shared selection field to the layout along with the row's own item.
            itemList = h.selectHeartInfo
            h.listener = listener
        }.executePendingBindings()
    }

    class HeartIconDiffCallback
    : DiffUtil.ItemCallback<HeartInfo2>()
    {
        override fun areContentsTheSame(oldItem: HeartInfo2, newItem: HeartInfo2): Boolean
                = oldItem == newItem

        // Rows are matched by equal info values. No change payload is supplied, so a changed row
        // is rebound from the new item.
        override fun areItemsTheSame(oldItem: HeartInfo2, newItem: HeartInfo2): Boolean
                = oldItem.info == newItem.info
    }

    interface HeartIconSelectListener {
        fun onHeartSelected(item: HeartInfo2?, selected: Boolean)
    }
}
