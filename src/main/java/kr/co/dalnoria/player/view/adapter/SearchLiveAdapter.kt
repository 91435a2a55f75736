/*
 * Feeds paged MediaInfo rows into item_search_live holders and forwards taps and long presses on a
 * row to a SearchLiveListener. Paging can return null for a position that is not loaded yet, so
 * the bind path carries a nullable item all the way into the holder and its click handlers. For
 * each row the adapter picks which image URL to show before binding, and rows are matched across
 * pages by info.code.
 */
package kr.co.dalnoria.player.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseMediaItemBinding
import kr.co.dalnoria.player.bindable.MediaInfo
import kr.co.dalnoria.player.R

class SearchLiveAdapter(
    private val useThumbnail : Boolean
) : PagingDataAdapter<MediaInfo, RecyclerView.ViewHolder>(SearchLiveDiffCallback()) {

    interface SearchLiveClickHandler {
        fun onClick()
        fun onLongClick()
    }

    interface SearchLiveListener {
        fun onItemClick(item: MediaInfo)
        fun onItemLongClick(item: MediaInfo)
    }

    private var listener: SearchLiveListener? = null

    private class SearchLiveDiffCallback : DiffUtil.ItemCallback<MediaInfo>() {

        override fun areItemsTheSame(
            oldItem: MediaInfo,
            newItem: MediaInfo
        ): Boolean {
            return oldItem.info.code == newItem.info.code
        }

        override fun areContentsTheSame(
            oldItem: MediaInfo,
            newItem: MediaInfo
        ): Boolean {
            return oldItem == newItem
        }

        /**
         * Copies the new info onto the old object so a binding still holding it reads current
         * data, and returns a non-null payload so RecyclerView rebinds the same holder instead of
         * animating a swap.
         */
        override fun getChangePayload(
            oldItem: MediaInfo,
            newItem: MediaInfo
        ): Any? {
            oldItem.info = newItem.info
            return true
        }
    }

    fun setListener(listener: SearchLiveListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return SearchLiveViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_search_live,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = getItem(position)
        // Picks info.thumbUrl only when useThumbnail is set and the item is loaded and not adult.
        // For example, an adult item with useThumbnail true shows userImg, and an unloaded
        // position gets null.
        val thumbUrl = if (useThumbnail && viewHolder != null && !viewHolder.info.isAdult)
            viewHolder.info.thumbUrl
            else viewHolder?.info?.userImg

        when (holder) {
            is SearchLiveViewHolder -> holder.bind(viewHolder, listener, thumbUrl)
        }
    }

    class SearchLiveViewHolder(private val binding : BaseMediaItemBinding) :
        RecyclerView.ViewHolder(binding.root), SearchLiveClickHandler {

        companion object {
            val VIEW_TYPE = 0
        }

        private var listener: SearchLiveListener? = null

        fun bind(
            data: MediaInfo?,
            listener: SearchLiveListener?,
            thumbUrl: String?
        ) {
            binding.setMedia(data)
            this.listener = listener
            binding.setListener(this)
            binding.setThumbUrl(thumbUrl)

            binding.executePendingBindings()
        }

        /**
         * A tap on a row whose item is not loaded yet, or a tap while no listener is set, is
         * ignored.
         */
        override fun onClick() {
            if (binding.mMedia != null && listener != null) {
                bindingAdapterPosition
                listener?.onItemClick(binding.mMedia!!)
            }
        }

        override fun onLongClick() {
            if (binding.mMedia != null && listener != null) {
                listener?.onItemLongClick(binding.mMedia!!)
            }
        }
    }
}
