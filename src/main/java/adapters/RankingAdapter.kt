/*
 * Pages ranking rows of BJRankBindable into a RecyclerView through data binding, with each view
 * holder acting as the layout's presenter and passing its clicks on to the RankingItemListener
 * handed over at bind time. The adapter's liveOrderBy and topScore observable fields are given to
 * every holder, so setting either one updates all bound rows without a rebind. The diff callback
 * matches rows by mediaInfo.userId and, when contents differ, copies the new mediaInfo into the
 * item already bound instead of swapping the object.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RankingItemBinding2
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.bindable.BJRankBindable
import kr.co.dalnoria.player.http.model.base.MediaInfo
import kr.co.dalnoria.player.view.fragments.main.RankingFragment

class RankingAdapter(
    val viewType: RankingFragment.ViewType
) : PagingDataAdapter<BJRankBindable, RankingAdapter.RankingViewHolder>(RankingDiffCallback()) {

    interface RankingItemListener {

        fun onItemClick(item: BJRankBindable)

        fun onItemLongClick(item: BJRankBindable)

        fun onPlayClick(item: BJRankBindable, mediaInfo: MediaInfo?)

        fun onBookmarkChanged()

    }

    interface RankingViewHolderListener {

        fun onBookmarkClick(view: View)

        fun onItemClick()

        fun onPlayClick()

        fun onItemLongClick()

    }

    /**
     * Read again on each bind, so a listener set later reaches rows only as they are rebound.
     */
    var listener: RankingItemListener? = null

    /**
     * Shared by reference with every holder and bound as orderBy.
     */
    val liveOrderBy = ObservableField(RankingFragment.LiveOrderBy.POPULAR)

    /**
     * Shared by reference with every holder and bound as count.
     */
    val topScore = ObservableField(0L)

    class RankingViewHolder(
        val binding: RankingItemBinding2,
        val liveOrderBy: ObservableField<RankingFragment.LiveOrderBy>,
        val topScore: ObservableField<Long>
    ) : RecyclerView.ViewHolder(binding.root), RankingViewHolderListener {

        // Stays null until the holder is first bound; every callback below then does nothing.
        var listener: RankingItemListener? = null

        companion object {
            const val ITEM_VIEW_TYPE = 0
        }

        override fun onItemClick() {
            // A holder whose binding has no state yet ignores the click.
            val item = binding.state ?: return
            val position = bindingAdapterPosition

            listener?.onItemClick(item)
        }

        override fun onItemLongClick() {
            val item = binding.state ?: return
            val position = bindingAdapterPosition

            listener?.onItemLongClick(item)
        }

        override fun onPlayClick() {
            val item = binding.state ?: return

            listener?.onPlayClick(item, item.mediaInfo.media)
        }

        // Flips rankVisible on the bound item itself and fires BR.open so the layout re-reads it
        // before the listener hears of the change.
        override fun onBookmarkClick(view: View) {
            val item = binding.state ?: return

            item.rankVisible = ! item.rankVisible
            item.notifyPropertyChanged(BR.open)

            listener?.onBookmarkChanged()
        }
    }

    override fun onBindViewHolder(holder: RankingViewHolder, position: Int) {
        // getItem yields null only for placeholder slots, and this line throws on one.
        val item = getItem(position)!!

        val listener = this.listener
        val viewType = this.viewType

        holder.binding.apply {
            state = item
            this.viewType = viewType
            orderBy = holder.liveOrderBy
            count = holder.topScore
            presenter = holder
            // Applies the new state now, so the row is measured with its current item rather than
            // on the next frame.
            executePendingBindings()
        }

        holder.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewHolder {
        // Only one row layout exists, so the incoming viewType is not used.
        val viewType = RankingViewHolder.ITEM_VIEW_TYPE
        val binding = RankingItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        val orderBy = liveOrderBy
        val count = topScore
        return RankingViewHolder(binding, orderBy, count)
    }

    class RankingDiffCallback : DiffUtil.ItemCallback<BJRankBindable>() {
        override fun areItemsTheSame(oldItem: BJRankBindable, newItem: BJRankBindable) = (oldItem.mediaInfo.userId == newItem.mediaInfo.userId)

        override fun areContentsTheSame(oldItem: BJRankBindable, newItem: BJRankBindable) = oldItem == newItem

        /**
         * Copying mediaInfo keeps the object already bound up to date, and the non-null payload
         * makes RecyclerView rebind the same holder instead of running a change animation.
         */
        override fun getChangePayload(oldItem: BJRankBindable, newItem: BJRankBindable): Any? {
            oldItem.mediaInfo = newItem.mediaInfo
            return true
        }
    }
}
