/*
 * Lists fans through ListAdapter, binding each FanInfoItem into a ListItemBinding3 row that shows
 * a masked user id. A tap reaches the holder through the layout's adapterItem variable and is
 * passed on, with the bound item, to the FanClickListener copied onto the holder at bind time.
 * Stable ids come from each user's userIdx. On a content change, the diff callback moves the new
 * info into the item that is already bound and notifies each changed field, so the row updates in
 * place.
 */
package kr.co.dalnoria.player.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding3
import kr.co.dalnoria.player.bindable.FanInfoItem
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

class FanListAdapter()
: ListAdapter<FanInfoItem, RecyclerView.ViewHolder>(
    FanDiffCallback()
)
{
    /**
     * Copied into each holder on bind, so it should be set before rows are bound.
     */
    var listener: FanClickListener? = null

    class FanViewHolder(
        val binding: ListItemBinding3
    )
    : RecyclerView.ViewHolder(binding.root)
    , FanViewHolderActions
    {
        var listener: FanClickListener? = null

        override fun onFanClick() {
            binding.bindable?.let {
                listener?.onFanClick(it)
            }
        }

        companion object {
            fun newInstance(parent: ViewGroup): FanViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                return ListItemBinding3.inflate(inflater, parent, false).let {
                    FanViewHolder(it)
                }
            }
        }
    }

    interface FanViewHolderActions {
        fun onFanClick()
    }

    interface FanClickListener {
        fun onFanClick(item: FanInfoItem)
    }

    /**
     * With stable ids, RecyclerView keys rows by getItemId, so userIdx must be unique within a
     * submitted list.
     */
    init {
        setHasStableIds(true)
        submitList(arrayListOf())
    }

    override fun getItemId(position: Int): Long = getItem(position).info.userIdx

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FanViewHolder.newInstance(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as FanViewHolder
        val item = getItem(position)!!
        val listener = this.listener
        h.binding.apply {
            bindable = item
            // Show only the first three characters of the user id
            text = item.info.userId.let { if (it.length >= 3) it.substring(0, 3) + "***" else "" }
            adapterItem = h
            h.listener = listener
        }.executePendingBindings()
    }

    class FanDiffCallback
    : DiffUtil.ItemCallback<FanInfoItem>()
    {
        override fun areContentsTheSame(oldItem: FanInfoItem, newItem: FanInfoItem): Boolean
                = oldItem == newItem

        // Matching is by userId, so a new rank or nick for the same user goes through
        // getChangePayload instead of replacing the row.
        override fun areItemsTheSame(oldItem: FanInfoItem, newItem: FanInfoItem): Boolean
                = oldItem.info.userId == newItem.info.userId

        // Writes the new info into the bound item and notifies each differing property, so a
        // change to the rank alone fires only BR.rank. The non-null result lets RecyclerView reuse
        // the same holder.
        override fun getChangePayload(oldItem: FanInfoItem, newItem: FanInfoItem): Any? {
            val oldInfo = oldItem.info
            val newInfo = newItem.info
            oldItem.info = newInfo
            if (oldInfo != newInfo) {
                if (oldInfo.rank != newInfo.rank) {
                    oldItem.notifyPropertyChanged(BR.rank)
                }
                if (oldInfo.userId != newInfo.userId) {
                    oldItem.notifyPropertyChanged(BR.userId)
                }
                if (oldInfo.userIdx != newInfo.userIdx) {
                    oldItem.notifyPropertyChanged(BR.userIdx)
                }
                if (oldInfo.fanLevel != newInfo.fanLevel) {
                    oldItem.notifyPropertyChanged(BR.fanLevel)
                }
                if (oldInfo.userNick != newInfo.userNick) {
                    oldItem.notifyPropertyChanged(BR.userNick)
                }
                if (oldInfo.userProfileImg != newInfo.userProfileImg) {
                    oldItem.notifyPropertyChanged(BR.userProfileImage)
                }
                if (oldInfo.userProfileImgHash != newInfo.userProfileImgHash) {
                    oldItem.notifyPropertyChanged(BR.userProfileImgHash)
                }
            }
            else {
                oldItem.notifyChange()
            }
            return true
        }
    }
}
