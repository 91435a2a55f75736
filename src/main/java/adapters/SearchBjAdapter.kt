/*
 * Pages LiveBJInfo search results into a RecyclerView, binding each one to BaseBinding with its
 * holder as the layout's viewModel and passing on the current listener at bind time. Rows are
 * matched by info.userId. When contents differ, the diff callback writes the new info into the
 * bindable already on screen and raises data binding notifications only for fields whose values
 * changed, so bound views refresh in place.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseBinding
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.bindable.LiveBJInfo
import kr.co.dalnoria.player.http.model.base.MediaInfo

class SearchBjAdapter : PagingDataAdapter<LiveBJInfo, SearchBjAdapter.SearchBjViewHolder>(SearchBjDiffCallback()) {

    interface SearchBjItemListener {

        fun onItemClick(item: LiveBJInfo)

        fun onItemLongClick(item: LiveBJInfo)

        fun onPlayClick(item: LiveBJInfo, mediaInfo: MediaInfo)

    }

    var listener: SearchBjItemListener? = null

    class SearchBjViewHolder(
        val binding: BaseBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        var listener: SearchBjItemListener? = null

        companion object {
            const val ITEM_VIEW_TYPE = 0
        }

    }

    override fun onBindViewHolder(holder: SearchBjViewHolder, position: Int) {
        // A placeholder slot gives null here, which is bound as it is.
        val item = getItem(position)
        val listener = this.listener

        holder.binding.apply {
            bindableItem = item
            viewModel = holder
            executePendingBindings()
        }

        holder.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchBjViewHolder {
        val viewType = SearchBjViewHolder.ITEM_VIEW_TYPE
        val binding = BaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchBjViewHolder(binding)
    }

    class SearchBjDiffCallback : DiffUtil.ItemCallback<LiveBJInfo>() {
        override fun areItemsTheSame(oldItem: LiveBJInfo, newItem: LiveBJInfo) = (oldItem.info.userId == newItem.info.userId)

        override fun areContentsTheSame(oldItem: LiveBJInfo, newItem: LiveBJInfo) = oldItem == newItem

        /**
         * Example: if only scoreWeek goes from 10 to 12, just BR.scoreWeek fires; if userId
         * differs, notifyChange refreshes every bound property instead.
         */
        override fun getChangePayload(oldItem: LiveBJInfo, newItem: LiveBJInfo): Any? {
            val prev = oldItem.info
            val update = newItem.info

            oldItem.info = update

            // notify only the data binding property ids whose values changed
            if (prev != update) {
                if (prev.userId != update.userId) {
                    oldItem.notifyChange()
                } else {
                    with (prev) {
                        if (userIdx != update.userIdx) { oldItem.notifyPropertyChanged(BR.userIdx) }
                        if (userNick != update.userNick) { oldItem.notifyPropertyChanged(BR.userNick) }
                        if (thumbUrl != update.thumbUrl) { oldItem.notifyPropertyChanged(BR.thumbUrl) }
                        if (scoreMonth != update.scoreMonth) { oldItem.notifyPropertyChanged(BR.scoreMonth) }
                        if (scoreWeek != update.scoreWeek) { oldItem.notifyPropertyChanged(BR.scoreWeek) }
                        if (blockService != update.blockService) { oldItem.notifyPropertyChanged(BR.blockService) }
                        // bookmark is cleared before the notification and set again at the end
                        // from update.isBookmark.
                        if (isBookmark != update.isBookmark) {
                            oldItem.bookmark = null
                            oldItem.notifyPropertyChanged(BR.bookmark)
                        }
                    }
                }
            }

            // Runs on every path, even when both infos are equal, so bookmark always mirrors the
            // latest info.
            oldItem.bookmark = update.isBookmark

            // A non-null payload lets RecyclerView reuse the same holder for a partial rebind.
            return true
        }
    }
}
