/*
 * Shows vote options and keeps their checked state as the user toggles them. The dialog type picks
 * the layout: VOTE rows use item_vote, while VOTE_ING and VOTE_END rows use item_vote_result. A
 * toggle in a VoteViewHolder reads the adapter's currentList and its noneExclusive and multiSelect
 * flags, rewrites checked on the listed items in place, and hands the whole list to
 * VoteListener.onVoteListUpdated. Typed text goes to onTextEntered. Since the flags are read at
 * toggle time, they can be set any time before the user taps.
 */
package kr.co.dalnoria.player.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractBannerBinding
import app.databinding.LoadingItemBinding
import kr.co.dalnoria.player.bindable.VoteRemainTime
import kr.co.dalnoria.player.view.dialog.VoteDialog.VOTEDIALOGTYPE
import kr.co.dalnoria.player.R

class VoteAdapter(_viewType: VOTEDIALOGTYPE) :
    ListAdapter<VoteRemainTime.VoteItem, RecyclerView.ViewHolder>(VoteDiffCallback()) {

    /**
     * getItemViewType reads this on each call, so a change picks the layout for rows created
     * afterwards.
     */
    var dialogType: VOTEDIALOGTYPE = _viewType

    interface VoteClickHandler {
        fun onTextEntered(text: String?)
        fun onToggle(info: VoteRemainTime.VoteItem)
    }

    interface VoteListener {
        fun onVoteListUpdated(list: List<VoteRemainTime.VoteItem>)
        fun onTextEntered(text: String)
    }

    private var listener: VoteListener? = null

    private var noneExclusive = false
    private var multiSelect = false

    private class VoteDiffCallback : DiffUtil.ItemCallback<VoteRemainTime.VoteItem>() {
        override fun areItemsTheSame(
            oldItem: VoteRemainTime.VoteItem,
            newItem: VoteRemainTime.VoteItem
        ): Boolean {
            // Rows are matched by item.idx, the same value getItemId returns.
            return oldItem.item.idx == newItem.item.idx
        }

        override fun areContentsTheSame(
            oldItem: VoteRemainTime.VoteItem,
            newItem: VoteRemainTime.VoteItem
        ): Boolean {
            // onToggle changes the items in place and the same instances come back, so each row
            // is rebound in place to show its checked state.
            return false
        }

        override fun getChangePayload(
            oldItem: VoteRemainTime.VoteItem,
            newItem: VoteRemainTime.VoteItem
        ): Any? {
            // Any non-null payload lets RecyclerView rebind the existing holder instead of
            // animating a swap.
            return true
        }
    }

    init {
        // setHasStableIds must run before an observer is registered, so it sits in init, before
        // the adapter can be attached.
        setHasStableIds(true)
        submitList(arrayListOf())
    }

    fun setListener(listener: VoteListener) {
        this.listener = listener
    }
    fun setNoneExclusive(value: Boolean) {
        noneExclusive = value
    }
    fun setMultiSelect(value: Boolean) {
        multiSelect = value
    }

    /**
     * 아이템 고유 아이디 적용
     */
    override fun getItemId(position: Int): Long {
        // Stable ids come from item.idx, so each option in a list needs a distinct idx.
        return getItem(position).item.idx
    }

    /**
     * 아이템 뷰 타입 판단
     */
    override fun getItemViewType(position: Int): Int {
        // For example, VOTE_END gives 2, which onCreateViewHolder handles in its else branch with
        // the same item_vote_result layout as VOTE_ING.
        when (dialogType) {
            VOTEDIALOGTYPE.VOTE -> {
                return 0
            }
            VOTEDIALOGTYPE.VOTE_ING -> {
                return 1
            }

            VOTEDIALOGTYPE.VOTE_END -> {
                return 2
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 -> VoteViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_vote,
                    parent,
                    false
                )
            )
            1 -> VoteViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_vote_result,
                    parent,
                    false
                )
            )
            else -> VoteViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_vote_result,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Every holder from onCreateViewHolder is a VoteViewHolder, so the cast below holds.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as VoteViewHolder).bind(getItem(position), listener)
    }

    /**
     * The holder is inner so toggles can reach the adapter's currentList and selection flags.
     */
    inner class VoteViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root),
        VoteAdapter.VoteClickHandler {

        private var listener: VoteListener? = null

        fun bind(item: VoteRemainTime.VoteItem, listener: VoteListener?) {
            val binding = binding

            // Which variables get set depends on the binding's generated type. A binding of any
            // other type gets nothing set and keeps no listener.
            if (binding is AbstractBannerBinding) {
                binding.bannerHandler = item
                binding.visibleFlag = item.checked
                binding.itemHandler = this
                this.listener = listener
                binding.executePendingBindings()
            } else if (binding is LoadingItemBinding) {
                binding.item = item
                binding.viewer = this
                this.listener = listener
                binding.executePendingBindings()
            }
        }

        override fun onToggle(info: VoteRemainTime.VoteItem) {
            val binding = binding
            if (binding is AbstractBannerBinding) {
                // updateValue is the row's state before this tap; a binding with no visibleFlag
                // yet ignores the tap.
                val updateValue = binding.visibleFlag ?: return

                binding.visibleFlag = !updateValue

                val list = this@VoteAdapter.currentList

                val exclusive = this@VoteAdapter.noneExclusive
                val mutiSelect = this@VoteAdapter.multiSelect

                val item = info.item

                // With noneExclusive, option idx 0 excludes all others. For options 0, 5 and 7
                // with 5 checked, tapping unchecked 0 checks 0 and clears 5 and 7.
                if (exclusive && item.idx == 0L) {
                    for (voteItem in list) {
                        if (voteItem.item.idx != 0L) {
                            voteItem.checked = false
                        } else {
                            voteItem.checked = !updateValue
                        }
                    }
                } else if (mutiSelect) {
                    // Multi-select flips only the tapped option and leaves other non-zero options
                    // as they were, while every idx 0 option ends unchecked.
                    for (voteItem in list) {
                        if (voteItem.item.idx == 0L) {
                            voteItem.checked = false
                        } else if (voteItem.item.idx == item.idx) {
                           voteItem.checked = !updateValue
                        }
                    }
                } else {
                    // Single select gives the tapped option its new state and clears every other
                    // option.
                    for (voteItem in list) {
                        if (voteItem.item.idx == item.idx) {
                           voteItem.checked = !updateValue
                        } else {
                            voteItem.checked = false
                        }
                    }
                }

                // Only this row's visibleFlag was flipped directly; other rows show their new
                // checked value when they are rebound.
                if (listener != null) {
                    listener!!.onVoteListUpdated(list)
                }
            }
        }

        override fun onTextEntered(text: String?) {
            // Null or empty text is dropped, and so is any text while no listener is stored.
            if (!text.isNullOrEmpty() && listener != null) {
                listener!!.onTextEntered(text)
            }
        }
    }
}
