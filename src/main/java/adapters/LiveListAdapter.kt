/*
 * Lists live media entries from a plain in-memory list in one row layout, with stable ids taken
 * from each entry's userIdx. The diff callback copies the new info into the old bound object and
 * returns a payload, so rows on screen are updated in place. Each bound row gets the adapter's
 * listener and acts as the click and long-click handler for its layout.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MediaControllerBinding
import kr.co.dalnoria.player.bindable.MediaInfo
import kr.co.dalnoria.player.R

class LiveListAdapter(
    val blurAdult: Boolean
) : ListAdapter<MediaInfo, RecyclerView.ViewHolder>(
    LiveListDiffCallback()
) {

    /**
     * Entries match by info.code; contents match by equals. A change copies the new info onto the
     * old object so its bindings read the new data.
     */
    class LiveListDiffCallback : DiffUtil.ItemCallback<MediaInfo>() {
        override fun areContentsTheSame(oldItem: MediaInfo, newItem: MediaInfo): Boolean =
            oldItem == newItem

        override fun areItemsTheSame(oldItem: MediaInfo, newItem: MediaInfo): Boolean =
            oldItem.info.code == newItem.info.code

        override fun getChangePayload(oldItem: MediaInfo, newItem: MediaInfo): Any? {
            oldItem.info = newItem.info

            return true
        }
    }

    class LiveListViewHolder(
        val binding: MediaControllerBinding
    ) : RecyclerView.ViewHolder(binding.root), LiveListHolderClickable {

        var listener: LiveListListener? = null

        override fun onLongClick() {
            binding.mMediaInfo?.let { item ->
                listener?.onLongClick(item)
            }
        }

        override fun onClick() {
            val item = binding.mMediaInfo ?: return

            val listener = listener ?: return
            getBindingAdapterPosition()
            listener.onClick(item)
        }
    }

    interface LiveListHolderClickable {
        fun onLongClick()
        fun onClick()
    }

    var listener: LiveListListener? = null

    /**
     * setHasStableIds must be called before the adapter has observers, so it is done here at
     * construction; the list starts empty.
     */
    init {
        this.setHasStableIds(true)
        submitList(java.util.ArrayList())
    }

    /**
     * The row id is the entry's userIdx, read directly from the Long field.
     */
    override fun getItemId(position: Int): Long =
        getItem(position).info.userIdx

    override fun getItemViewType(position: Int): Int =
        R.layout.item_home_live

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LiveListViewHolder
        val item = getItem(position)

        // The thumbnail is used only when blurAdult is on and the entry is marked non-adult; in
        // every other case, the user image is used.
        val isBlind = item != null && blurAdult && item.info.isAdult == false
        val title = (if (item == null) null
        else if (isBlind) item.info.thumbUrl
        else item.info.userImg)

        val listener = this.listener

        with(holder.binding) {
            setMediaInfo(item)
            // The holder is passed as the player state, so the layout's clicks reach its onClick
            // and onLongClick.
            setPlayerState(holder)
            setTitle(title)
            holder.listener = listener
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return LiveListViewHolder(
            MediaControllerBinding.inflate(
            layoutInflater, parent, false)
        )
    }

    /**
     * Drops the background bitmap so a reused row does not show the previous stream's image.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as LiveListViewHolder
        super.onViewRecycled(holder)
        holder.binding.bgThumbImage.setImageBitmap(null)
    }

    interface LiveListListener {
        fun onLongClick(item: MediaInfo)
        fun onClick(item: MediaInfo)
    }
}
