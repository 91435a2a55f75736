/*
 * Shows a list of BJRankBindable items as data-bound rows and forwards row clicks to an outside
 * listener. Lists come in through submitList. BjRankingDiffCallback matches items by
 * mediaInfo.userId, while stable ids come from mediaInfo.userIdx. On each bind, the row's binding
 * receives the item and the holder. The layout then calls the holder's onClick, which passes the
 * bound item to the clickListener copied in at that bind.
 */
package adapters

import adapters.BjRankingAdapter.BjRankingDiffCallback
import adapters.BjRankingAdapter.BjRankingViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileItemBinding
import kr.co.dalnoria.player.bindable.BJRankBindable
import kr.co.dalnoria.player.R

class BjRankingAdapter : ListAdapter<BJRankBindable, BjRankingViewHolder>(BjRankingDiffCallback()) {

    var clickListener: ItemClickListener? = null

    init {
        // Stable ids can only be switched on before an observer is registered, so this runs in
        // init, before the adapter is attached to a RecyclerView.
        setHasStableIds(true)
        submitList(arrayListOf())
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BjRankingViewHolder {
        return BjRankingViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.context),
                R.layout.item_bj_ranking_home, viewGroup, false
            )
        )
    }

    override fun onBindViewHolder(holder: BjRankingViewHolder, position: Int) {
        holder.binding.run {
            itemBindable = getItem(position)
            itemHandler = holder
            // The listener is copied on every bind, so a clickListener set later reaches a row
            // only when that row is bound again.
            holder.listener = clickListener
            executePendingBindings()
        }
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).mediaInfo.userIdx.toLong()
    }

    class BjRankingViewHolder(val binding: ProfileItemBinding) :
        RecyclerView.ViewHolder(binding.root), ViewHolderClickListener {

        var listener: ItemClickListener? = null

        override fun onClick() {
            val bindable = binding.itemBindable
            bindable?.let { listener?.onItemClick(bindable) }
        }

        companion object {
            @JvmField
            val viewType = 0
        }
    }

    class BjRankingDiffCallback : DiffUtil.ItemCallback<BJRankBindable>() {
        override fun areItemsTheSame(oldItem: BJRankBindable, newItem: BJRankBindable): Boolean {
            return oldItem.mediaInfo.userId == newItem.mediaInfo.userId
        }

        override fun areContentsTheSame(oldItem: BJRankBindable, newItem: BJRankBindable): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: BJRankBindable, newItem: BJRankBindable): Any? {
            // Copies the new mediaInfo into the old item object and returns a non-null payload, so
            // the changed row is rebound in its existing holder instead of a fresh one.
            oldItem.mediaInfo = newItem.mediaInfo

            return true
        }
    }

    interface ViewHolderClickListener {
        fun onClick()
    }

    interface ItemClickListener {
        fun onItemClick(bindable: BJRankBindable)
    }
}
