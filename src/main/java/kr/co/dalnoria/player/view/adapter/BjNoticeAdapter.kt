/*
 * Shows paged notices in a RecyclerView, binding each BJNoticeBindable into a ListItemBinding2 row
 * whose holder also acts as the layout's click handler. A tap reaches the holder, which either
 * flips the bindable's expanded and checked flags and raises data-binding notifications, or passes
 * the bound item to the BjNoticeClickListener copied onto the holder at bind time. Each holder
 * owns an EllipsizeOnPreDrawListener that sets the binding's isSelected flag. When paging delivers
 * a changed notice, the diff callback copies the new notice info into the bindable already on
 * screen and notifies only the changed properties.
 */
package kr.co.dalnoria.player.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding2
import kr.co.dalnoria.player.bindable.BJNoticeBindable
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

class BjNoticeAdapter
: PagingDataAdapter<BJNoticeBindable, RecyclerView.ViewHolder>(
    BjNoticeDiffCallback()
)
{
    // Each bind copies this value into the holder, so a later change reaches a row only when that
    // row is bound again.
    var clickListener: BjNoticeClickListener? = null

    class BjNoticeViewHolder(
        val binding: ListItemBinding2
    )
    : RecyclerView.ViewHolder(binding.root)
    , BjNoticeActions
    {
        var listener: BjNoticeClickListener? = null

        // Flips expanded on every call, while checked only goes from false to true, so textExpend
        // is notified once per bindable.
        override fun onToggleExpand() {
            binding.itemData?.apply {
                expanded = !expanded
                notifyPropertyChanged(BR.imageExpand)
                if (!checked) {
                    checked = true
                    notifyPropertyChanged(BR.textExpend)
                }
            }
        }

        // Here expanded changes only when the notice has a main image, but checked is still set on
        // the first tap either way.
        override fun onToggleSelected() {
            binding.itemData?.apply {
                // Only notices with a main image can be expanded
                if (getHasMainImage()) {
                    expanded = !expanded
                    notifyPropertyChanged(BR.imageExpand)
                }
                if (!checked) {
                    checked = true
                    notifyPropertyChanged(BR.textExpend)
                }
            }
        }

        override fun onTitleClick() {
            binding.itemData?.let {
                listener?.onTitleClick(it)
            }
        }

        override fun onMoreClick() {
            binding.itemData?.let {
                listener?.onMoreClick(it)
            }
        }

        override fun onLikeClick() {
            binding.itemData?.let {
                listener?.onLikeClick(it)
            }
        }

        companion object {
            fun newInstance(parent: ViewGroup): BjNoticeViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                return ListItemBinding2.inflate(inflater, parent, false).let {
                    // The listener is created once per holder and registered while the title is
                    // attached. It keeps running across rebinds and sets isSelected for whichever
                    // notice is bound.
                    val preDrawListener = EllipsizeOnPreDrawListener(it)
                    // The pre-draw listener is added on attach and removed on detach, so it
                    // observes only the window the row is in; a recycled row adds it again when
                    // reattached.
                    it.titleText.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            v.viewTreeObserver.addOnPreDrawListener(preDrawListener)
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                            v.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                        }
                    })
                    BjNoticeViewHolder(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BjNoticeViewHolder.newInstance(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates BjNoticeViewHolder; getItem gives
        // null for a paging placeholder, and !! turns that into an exception.
        val h = holder as BjNoticeViewHolder
        val item = getItem(position)!!
        val listener = clickListener
        h.binding.apply {
            itemData = item
            itemHandler = h
            // isSelected starts true on every bind, and the holder's pre-draw listener recomputes
            // it from the title layout before the row is drawn.
            isSelected = true
            h.listener = listener
        }.executePendingBindings()
    }

    class BjNoticeDiffCallback
    : DiffUtil.ItemCallback<BJNoticeBindable>()
    {
        override fun areContentsTheSame(oldItem: BJNoticeBindable, newItem: BJNoticeBindable): Boolean = oldItem == newItem

        // Rows are matched by notice idx, so a notice whose fields change keeps its row and goes
        // through getChangePayload.
        override fun areItemsTheSame(oldItem: BJNoticeBindable, newItem: BJNoticeBindable): Boolean
                = oldItem.noticeInfo.idx == newItem.noticeInfo.idx

        // Updates the bindable that is already bound instead of building a payload: it swaps in
        // the new noticeInfo and notifies each differing field, so a change to the vote status
        // alone fires only BR.voteStat. The non-null result lets RecyclerView keep the same holder
        // for the change.
        override fun getChangePayload(oldItem: BJNoticeBindable, newItem: BJNoticeBindable): Any? {
            val oldInfo = oldItem.noticeInfo
            val newInfo = newItem.noticeInfo
            // Assigned before the comparisons so the notified properties read the new values.
            oldItem.noticeInfo = newInfo
            if (oldInfo != newInfo) {
                if (oldInfo.idx == newInfo.idx) {
                    if (oldInfo.contents != newInfo.contents) {
                        oldItem.notifyPropertyChanged(BR.contents)
                    }
                    if (oldInfo.imgMainSrc != newInfo.imgMainSrc) {
                        oldItem.notifyPropertyChanged(BR.imgMainSrc)
                    }
                    if (oldInfo.insertDateTime != newInfo.insertDateTime) {
                        oldItem.notifyPropertyChanged(BR.insertDateTime)
                    }
                    if (oldInfo.voteStat != newInfo.voteStat) {
                        oldItem.notifyPropertyChanged(BR.voteStat)
                    }
                    if (oldInfo.voteIdx != newInfo.voteIdx) {
                        oldItem.notifyPropertyChanged(BR.voteIdx)
                    }
                }
                else {
                    // A different idx refreshes every binding and collapses an expanded row, so
                    // the new notice starts closed.
                    oldItem.notifyChange()
                    if (oldItem.expanded) {
                        oldItem.expanded = false
                        oldItem.notifyPropertyChanged(BR.imageExpand)
                    }
                }
            }
            return true
        }
    }

    interface BjNoticeActions {
        fun onToggleExpand()
        fun onToggleSelected()
        fun onTitleClick()
        fun onMoreClick()
        fun onLikeClick()
    }
    // Receives the bound item for taps that the holder does not handle itself.
    interface BjNoticeClickListener {
        fun onTitleClick(item: BJNoticeBindable)
        fun onMoreClick(item: BJNoticeBindable)
        fun onLikeClick(item: BJNoticeBindable)
    }
}
