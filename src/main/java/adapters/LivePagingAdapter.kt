/*
 * Shows paged live media entries, where any position may still be a null placeholder until its
 * page loads. Diffing matches entries by info.code and copies new info into the old bound object,
 * so visible rows refresh in place. Each bound row acts as the layout's click handler and forwards
 * clicks and long clicks to the adapter's listener.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MediaItemBindingBase
import kr.co.dalnoria.player.bindable.MediaInfo
import kr.co.dalnoria.player.view.fragments.main.LiveFragment

class LivePagingAdapter(
    val blurAdult: Boolean
) : PagingDataAdapter<MediaInfo, RecyclerView.ViewHolder>(
    LiveDiffCallback()
){

    class LiveDiffCallback : DiffUtil.ItemCallback<MediaInfo>() {
        override fun areContentsTheSame(oldItem: MediaInfo, newItem: MediaInfo): Boolean =
            oldItem == newItem

        /**
         * Entries are the same when info.code matches; on a change, the new info is written into
         * the old object and a non-null payload is returned.
         */
        override fun areItemsTheSame(oldItem: MediaInfo, newItem: MediaInfo): Boolean =
            oldItem.info.code == newItem.info.code

        override fun getChangePayload(oldItem: MediaInfo, newItem: MediaInfo): Any? {
            oldItem.info = newItem.info

            return true
        }
    }

    class LiveViewHolder(
        val binding: MediaItemBindingBase
    ) : RecyclerView.ViewHolder(binding.root), LiveHolderClickable {

        var listener: LiveListener? = null

        override fun onLongClick() {
            binding.mediaInfo?.let { item ->
                listener?.onLongClick(item)
            }
        }

        /**
         * Placeholder rows have no mediaInfo, so clicks on them stop here.
         */
        override fun onClick() {
            val item = binding.mediaInfo ?: return

            val listener = listener ?: return
            getBindingAdapterPosition()
            listener.onClick(item)
        }
    }

    interface LiveHolderClickable {
        fun onLongClick()
        fun onClick()
    }

    var listener: LiveListener? = null

    /**
     * An observable field that starts at START_DATE_TIME; code outside this adapter can read or
     * observe it.
     */
    val viewType = ObservableField(LiveFragment.ViewType.START_DATE_TIME)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LiveViewHolder
        val item = getItem(position)

        // getItem returns null for a row that is not loaded yet, which gives a null URL; a loaded
        // entry shows its thumbnail only when blurAdult is set and it is marked non-adult.
        val isBlind = item != null && blurAdult && item.info.isAdult == false
        val mediaUrl = (if (item == null) null
        else if (isBlind) item.info.thumbUrl
        else item.info.userImg)

        val listener = this.listener

        with(holder.binding) {
            // A null placeholder is bound as null too, so the row drops whatever entry it showed
            // before.
            this.mediaInfo = item
            this.mediaListener = holder
            this.mediaUrl = mediaUrl
            holder.listener = listener
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        return LiveViewHolder(
            MediaItemBindingBase.inflate(
                layoutInflater,
                viewGroup,
                false
            )
        )
    }

    interface LiveListener {
        fun onLongClick(item: MediaInfo)
        fun onClick(item: MediaInfo)
    }
}
