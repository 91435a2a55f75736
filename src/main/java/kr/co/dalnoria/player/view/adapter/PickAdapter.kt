/*
 * Paged list of pick entries with multi-selection. PagingDataAdapter binds each LivePickInfo into
 * a data-bound row. The nested key provider and details lookup let an externally assigned
 * SelectionTracker select rows by userIdx. Clicks and removals go from the layout to the view
 * holder, which forwards them to the listener captured at bind time. One editType observable is
 * shared by every holder, so switching it updates all rows at once and decides whether a touch
 * starts selection.
 */
package kr.co.dalnoria.player.view.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PickBinding
import kr.co.dalnoria.player.bindable.LivePickInfo
import kr.co.dalnoria.player.view.fragments.main.PickFragment
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import kr.co.dalnoria.player.BR

class PickAdapter(
    private val viewType: PickFragment.ViewType,
    private val showThumbnail: Boolean
) : PagingDataAdapter<LivePickInfo, RecyclerView.ViewHolder>(PickAdapter.PickDiffCallback()) {

    /**
     * While null, every row binds as unselected. Keys are userIdx values, matching
     * PickKeyProvider.
     */
    var selectionTracker: SelectionTracker<Long>? = null

    /**
     * This one instance is handed to every view holder, so setting it reaches all rows without
     * rebinding.
     */
    val editType = ObservableField<PickFragment.EditType>(PickFragment.EditType.OFF)

    interface ItemListener {
        fun onItemClick(item: LivePickInfo)
        fun onItemRemove(item: LivePickInfo)
    }
    var listener: ItemListener? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) = PickViewHolder(
        binding = PickBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false),
        editType = editType
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PickViewHolder
        // Assumes that no placeholders are shown: a null item at this position would throw.
        val info = getItem(position)!!
        val media = info.info.media
        // With showThumbnail set and media present, the media thumbnail is used; otherwise the
        // user image is used. For example, with showThumbnail false, userImg is always used.
        val keyword = if (showThumbnail && media != null) media.thumbUrl else info.info.userImg
        @Suppress("UNCHECKED_CAST")
        val isSelected = selectionTracker?.isSelected(info.info.userIdx) ?: false

        holder.also { h ->
            val i = listener
            val v = viewType
            h.binding.apply {
                pickInfo = info
                selected = isSelected
                viewType = v
                editType = h.editType
                this.keyword = keyword
                // The holder keeps the listener read at this bind, so a later change to listener
                // reaches a row only after it is bound again.
                h.listener = i
                // The holder is the binding's action target, so the layout's remove and click
                // events land in onRemove and onClick.
                adapter = h
                executePendingBindings()
            }
        }
    }

    interface PickActions {

        fun onRemove()

        fun onClick()
    }

    class PickViewHolder(
        val binding: PickBinding,
        val editType: ObservableField<PickFragment.EditType>
    ) : RecyclerView.ViewHolder(binding.root), PickActions {

        companion object {
            const val VIEW_TYPE = 0
        }

        var listener: ItemListener? = null

        override fun onRemove() {
            // Acts on the item currently bound to the row. It does nothing when no item is bound
            // or no listener is set.
            binding.pickInfo?.run {
                listener?.onItemRemove(this)
            }
        }

        override fun onClick() {
            binding.pickInfo?.run {
                listener?.let {
                    // The position is read but not passed on.
                    bindingAdapterPosition
                    it.onItemClick(this)
                }
            }
        }
    }

    /**
     * Maps between positions and userIdx keys through the current snapshot. getPosition scans the
     * loaded items linearly and returns -1 when the key is not among them.
     */
    class PickKeyProvider(private val adapter: PickAdapter) : ItemKeyProvider<Long>(ItemKeyProvider.SCOPE_MAPPED) {
        override fun getKey(position: Int): Long = adapter.snapshot().items[position].info.userIdx

        override fun getPosition(key: Long): Int {
            adapter.snapshot().items.forEachIndexed { index, info ->
                if (info.info.userIdx == key) {
                    return index
                }
            }
            return -1
        }
    }

    class PickDetailsLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<Long>() {
        /**
         * Resolves a touch to the row under it. It returns null for empty space or a holder of
         * another type, which the selection library treats as no item.
         */
        override fun getItemDetails(event: MotionEvent): ItemDetailsLookup.ItemDetails<Long>? {
            val view = recyclerView.findChildViewUnder(event.x, event.y)
            if (view != null) {
                val holder = recyclerView.getChildViewHolder(view)
                if (holder is PickViewHolder) {
                    return PickItemDetails(holder)
                }
            }
            return null
        }
    }

    class PickDiffCallback : DiffUtil.ItemCallback<LivePickInfo>() {
        override fun areContentsTheSame(oldItem: LivePickInfo, newItem: LivePickInfo) = oldItem == newItem

        /**
         * Identity is userId, whereas selection keys use userIdx.
         */
        override fun areItemsTheSame(oldItem: LivePickInfo, newItem: LivePickInfo) =
            oldItem.info.userId == newItem.info.userId

        // Property ids below are those of the generated BR class.
        override fun getChangePayload(oldItem: LivePickInfo, newItem: LivePickInfo): Any {
            // oldItem is switched to the new info before notifying, so bindings that observe
            // oldItem read the new values. A non-null payload lets RecyclerView update the
            // existing holder instead of animating a replacement.
            val oldInfo = oldItem.info
            val newInfo = newItem.info
            oldItem.info = newInfo

            // Equal info needs no property notifications; only the bookmark override is refreshed.
            if (oldInfo == newInfo) {
                oldItem.bookmarkOverride = newInfo.isBookmark
                return true
            }

            // A changed userId resets the bookmark and refreshes every bound property through
            // notifyChange. Otherwise only the properties whose source field differs are notified.
            if (oldInfo.userId != newInfo.userId) {
                oldItem.bookmark = false
                oldItem.notifyChange()
            } else {
                if (oldInfo.userId != newInfo.userId) {
                    oldItem.notifyPropertyChanged(BR.userId)
                }
                if (oldInfo.userIdx != newInfo.userIdx) {
                    oldItem.notifyPropertyChanged(BR.userIdx)
                }
                if (oldInfo.userNick != newInfo.userNick) {
                    oldItem.notifyPropertyChanged(BR.userNick)
                }
                if (oldInfo.userImg != newInfo.userImg) {
                    // A userImg change raises the same thumbUrl id as a media thumbnail change
                    // further down.
                    oldItem.notifyPropertyChanged(BR.thumbUrl)
                }
                if (oldInfo.isBookmark != newInfo.isBookmark) {
                    oldItem.bookmark = newInfo.isBookmark
                    oldItem.notifyPropertyChanged(BR.bookmark)
                }
                if (oldInfo.rank != newInfo.rank) {
                    oldItem.notifyPropertyChanged(BR.rank)
                }
                if (oldInfo.giftHeart != newInfo.giftHeart) {
                    oldItem.notifyPropertyChanged(BR.giftHeart)
                }
                if (oldInfo.dateTime != newInfo.dateTime) {
                    oldItem.notifyPropertyChanged(BR.dateTime)
                }
                // Media may be null on either side. A null field then compares as null, so media
                // that appears or disappears notifies every media property that had a value.
                if (oldInfo.media?.liveType != newInfo.media?.liveType) {
                    oldItem.notifyPropertyChanged(BR.liveType)
                }
                if (oldInfo.media?.thumbUrl != newInfo.media?.thumbUrl) {
                    oldItem.notifyPropertyChanged(BR.thumbUrl)
                }
                if (oldInfo.media?.quality != newInfo.media?.quality) {
                    oldItem.notifyPropertyChanged(BR.quality)
                }

            }

            // Runs on every path except equal info, which already set it above.
            oldItem.bookmarkOverride = newInfo.isBookmark

            return true
        }
    }
}
