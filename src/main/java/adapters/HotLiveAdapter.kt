/*
 * Shows MediaInfo entries as data-bound rows that display either a thumbnail or a user image, and
 * forwards taps and long presses to a HotLiveClickListener. Items are keyed by info.userIdx for
 * both stable ids and DiffUtil matching. On bind, the holder becomes the layout's viewModel, so
 * layout clicks reach the holder. The holder then forwards the currently bound mediaInfo to the
 * listener copied into it at that bind.
 */
package adapters

import adapters.HotLiveAdapter.HotLiveDiffCallback
import adapters.HotLiveAdapter.HotLiveViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractMediaInfoItemBinding
import kr.co.dalnoria.player.bindable.MediaInfo
import kr.co.dalnoria.player.R

class HotLiveAdapter(
    val useThumbnail: Boolean
) : ListAdapter<MediaInfo, HotLiveViewHolder>(HotLiveDiffCallback()) {

    var clickListener: HotLiveClickListener? = null

    init {
        setHasStableIds(true)
        submitList(arrayListOf())
    }

    override fun onViewRecycled(holder: HotLiveViewHolder) {
        super.onViewRecycled(holder)

        // Clears the previous picture so a reused row does not keep the last item's image before
        // the next bind sets its own.
        holder.binding.thumbnail.setImageBitmap(null)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): HotLiveViewHolder {
        return HotLiveViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.context),
                R.layout.item_hot_live, viewGroup, false
            )
        )
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports the same type, the layout id, so all rows share one pool of
        // holders.
        return R.layout.item_hot_live
    }

    override fun onBindViewHolder(holder: HotLiveViewHolder, position: Int) {
        val info = getItem(position)
        // The thumbnail is used only when useThumbnail is set and the item is not adult; for
        // example, useThumbnail true with isAdult true falls back to userImg.
        val hotImageUrl = when {
            useThumbnail && !info.info.isAdult -> info.info.thumbUrl
            else -> info.info.userImg
        }

        holder.binding.run {
            mediaInfo = info
            viewModel = holder
            displayText = hotImageUrl
            holder.listener = clickListener
            executePendingBindings()
        }
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).info.userIdx.toLong()
    }

    class HotLiveViewHolder(val binding: AbstractMediaInfoItemBinding) :
        RecyclerView.ViewHolder(binding.root), HolderActionListener {

        var listener: HotLiveClickListener? = null

        override fun onLongClick() {
            binding.mediaInfo?.let { listener?.onItemLongClick(it) }
        }

        override fun onClick() {
            binding.mediaInfo?.let { listener?.onItemClick(it) }
        }

        companion object {
            @JvmField
            val viewType = 0
        }
    }

    class HotLiveDiffCallback : DiffUtil.ItemCallback<MediaInfo>() {
        override fun areItemsTheSame(oldItem: MediaInfo, newItem: MediaInfo): Boolean {
            return oldItem.info.userIdx == newItem.info.userIdx
        }

        override fun areContentsTheSame(oldItem: MediaInfo, newItem: MediaInfo): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: MediaInfo, newItem: MediaInfo): Any? {
            // Mutates the old item so it carries the new info, and returns true as a payload so
            // the row is rebound in place.
            oldItem.info = newItem.info

            return true
        }

    }

    interface HolderActionListener {
        fun onLongClick()
        fun onClick()
    }

    interface HotLiveClickListener {
        fun onItemClick(info: MediaInfo)
        fun onItemLongClick(info: MediaInfo)
    }
}
