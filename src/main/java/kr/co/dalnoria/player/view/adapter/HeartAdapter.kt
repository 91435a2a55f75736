/*
 * Shows selectable hearts in a RecyclerView, binding each HeartInfo2 into a LottieItemBinding row.
 * Every holder and every binding share the single ObservableField passed to the adapter, so a tap
 * in one row changes the selection that all rows see. On a tap, the holder toggles that selection,
 * works out a selected flag from the heart's type and cost, and reports both to the
 * HeartSelectListener copied onto the holder at bind time.
 */
package kr.co.dalnoria.player.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LottieItemBinding
import kr.co.dalnoria.player.bindable.HeartInfo2
import kr.co.dalnoria.player.view.fragments.heart.base.ViewType as HeartViewType
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.R

class HeartAdapter(
    val selectHeartInfo: ObservableField<HeartInfo2>
)
: ListAdapter<HeartInfo2, RecyclerView.ViewHolder>(
    HeartDiffCallback()
)
{
    var listener: HeartSelectListener? = null

    class HeartViewHolder(
        val binding: LottieItemBinding,
        val selectHeartInfo: ObservableField<HeartInfo2>
    )
    : RecyclerView.ViewHolder(binding.root)
    , HeartViewHolderActions
    {
        var listener: HeartSelectListener? = null

        override fun onHeartSelect() {
            binding.itemBindable?.also {
                val heartInfo = selectHeartInfo.get()
                // Tapping the selected heart again clears the selection
                if (it != heartInfo) {
                    selectHeartInfo.set(it)
                } else {
                    selectHeartInfo.set(null)
                }
                // Selected is false once the selection is cleared. Otherwise a SpecialHeart needs
                // ownedItemCount above zero, and any other heart needs a coin value below the
                // shared heartCount: with heartCount 50, a coin of 30 gives true and a coin of 50
                // gives false.
                val selected = selectHeartInfo.get() != null && when (it.viewType) {
                    HeartViewType.SpecialHeart -> it.ownedItemCount > 0L
                    else -> it.coin < SocketVmHolder.bindableState.heartCount
                }
                listener?.onHeartSelected(selectHeartInfo.get(), selected)
            }
        }

        companion object {
            fun newInstance(parent: ViewGroup, selectHeartInfo: ObservableField<HeartInfo2>): HeartViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                return LottieItemBinding.inflate(inflater, parent, false).let {
                    HeartViewHolder(
                        it,
                        selectHeartInfo
                    )
                }
            }
        }
    }

    interface HeartViewHolderActions {
        fun onHeartSelect()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HeartViewHolder.newInstance(parent, selectHeartInfo)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as HeartViewHolder
        val item = getItem(position)!!
        val listener = this.listener
        h.binding.apply {
            itemBindable = item
            itemAdapter = h
            // Passes the shared selection field to the layout along with the row's own item.
            itemBindables = h.selectHeartInfo
            h.listener = listener
        }.executePendingBindings()
    }

    class HeartDiffCallback
    : DiffUtil.ItemCallback<HeartInfo2>()
    {
        override fun areContentsTheSame(oldItem: HeartInfo2, newItem: HeartInfo2): Boolean
                = oldItem == newItem

        // Rows are matched by equal info values. No change payload is supplied, so a changed row
        // is rebound from the new item.
        override fun areItemsTheSame(oldItem: HeartInfo2, newItem: HeartInfo2): Boolean
                = oldItem.info == newItem.info
    }

    interface HeartSelectListener {
        fun onHeartSelected(item: HeartInfo2?, selected: Boolean)
    }
}
