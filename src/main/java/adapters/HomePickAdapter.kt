/*
 * Shows home-screen pick rows from a list of AppMainInfo, choosing a full layout for rows that
 * carry info and an empty layout for rows that don't. When a list is diffed, the callback copies
 * the new info into the old bound item and fires data-binding change events, so the views already
 * on screen refresh themselves in place. At bind time each holder receives the adapter's type and
 * pickListener. A click then goes from the layout to the holder's onClick, which passes the bound
 * item and that type to the listener.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AppMainInfoBinding
import app.databinding.MainInfoBinding
import kr.co.dalnoria.player.bindable.AppMainInfo
import kr.co.dalnoria.player.view.fragments.main.HomeFragment
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

/**
 * The type value is handed to every holder and sent back with each pick; blurAdult decides which
 * image URL a MainInfo row gets as its title.
 */
class HomePickAdapter(
    val type: HomeFragment.CUSTOMTYPE,
    val blurAdult: Boolean
) : ListAdapter<AppMainInfo, RecyclerView.ViewHolder>(
    HomePickDiffCallback()
) {

    /**
     * Rows are the same item when userIdx matches, and unchanged only when the two AppMainInfo
     * objects are equal.
     */
    class HomePickDiffCallback : DiffUtil.ItemCallback<AppMainInfo>() {
        override fun areContentsTheSame(oldItem: AppMainInfo, newItem: AppMainInfo): Boolean =
            oldItem == newItem

        override fun areItemsTheSame(oldItem: AppMainInfo, newItem: AppMainInfo): Boolean =
            oldItem.userIdx == newItem.userIdx

        /**
         * Runs only for items judged the same but with different contents; it updates the old,
         * already bound object in place instead of asking for a rebind from scratch.
         */
        override fun getChangePayload(oldItem: AppMainInfo, newItem: AppMainInfo): Any? {
            val newInfo = newItem.info
            val oldInfo = oldItem.info

            // oldInfo was read before this assignment, so the checks below still compare the
            // previous info against the new one.
            oldItem.info = newInfo

            if (oldInfo != newInfo) {
                val isChangedProfile = oldInfo?.userImg != newInfo?.userImg
                val isChangedUserId = oldInfo?.userId != newInfo?.userId
                val isChangedUserIdx = oldInfo?.userIdx != newInfo?.userIdx
                val isChangedNick = oldInfo?.userNick != newInfo?.userNick
                val isChangedThumb = oldInfo?.thumbUrl != newInfo?.thumbUrl
                val isChangedLive = oldInfo?.isLive != newInfo?.isLive
                val isChangedRank = oldInfo?.rank != newInfo?.rank
                val isChangedQuality = oldInfo?.media?.quality != newInfo?.media?.quality
                val isChangedAdult = oldInfo?.media?.isAdult != newInfo?.media?.isAdult
                val isChangedBookmark = oldInfo?.isBookmark != newInfo?.isBookmark

                // Each property is notified only if its value differs; for example, if only rank
                // goes from 3 to 5, only BR.rank fires and the other bound fields are left alone.
                if (isChangedProfile) {
                    oldItem.notifyPropertyChanged(BR.userImg)
                }
                if (isChangedUserId) {
                    oldItem.notifyPropertyChanged(BR.userId)
                }
                if (isChangedUserIdx) {
                    oldItem.notifyPropertyChanged(BR.userIdx)
                }
                if (isChangedNick) {
                    oldItem.notifyPropertyChanged(BR.userNick)
                }
                if (isChangedThumb) {
                    oldItem.notifyPropertyChanged(BR.thumbUrl)
                }
                if (isChangedLive) {
                    oldItem.notifyPropertyChanged(BR.live)
                }
                if (isChangedRank) {
                    oldItem.notifyPropertyChanged(BR.rank)
                }
                if (isChangedQuality) {
                    oldItem.notifyPropertyChanged(BR.quality)
                }
                if (isChangedAdult) {
                    oldItem.notifyPropertyChanged(BR.adult)
                }
                // The override is cleared before the bookmark change is announced, and the
                // assignment after this block then sets it again.
                if (isChangedBookmark) {
                    oldItem.bookmarkOverride = null
                    oldItem.notifyPropertyChanged(BR.bookmark)
                }
            } else {

                // The info is equal but the items still differ, so every bound property is
                // invalidated.
                oldItem.notifyChange()
            }
            // Runs on every call, so after a diff the override holds the new bookmark flag, or
            // false when the info or its flag is null.
            oldItem.bookmarkOverride = newInfo?.isBookmark ?: false

            // A non-null payload lets the item animator reuse the same holder rather than
            // cross-fading to a fresh one.
            return true
        }
    }

    class HomePickViewHolder(
        val binding: ViewDataBinding
    ) : RecyclerView.ViewHolder(binding.root), ItemClickable {

        var pickListener: PickListener? = null

        var type: HomeFragment.CUSTOMTYPE = HomeFragment.CUSTOMTYPE.NONE

        /**
         * Reads the item from whichever binding kind this holder wraps, and does nothing if there
         * is no bound item or no listener.
         */
        override fun onClick() {
            val pickableMainInfo = when (binding) {
                is MainInfoBinding -> binding.mainInfo
                is AppMainInfoBinding -> binding.appMainInfo
                else -> null
            } ?: return

            val listener = pickListener ?: return
            getBindingAdapterPosition()
            listener.onPick(pickableMainInfo, type)
        }
    }

    /**
     * Copied into each holder only when it is bound, so a new value reaches rows only as they are
     * bound again.
     */
    var pickListener: PickListener? = null

    override fun getItemId(position: Int): Long {
        return getItem(position).hashCode().toLong()
    }

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can map it straight
     * back to a binding.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position).info != null) R.layout.item_home_pick
        else R.layout.item_home_pick_empty

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as HomePickViewHolder
        val item = getItem(position)

        // Non-adult items show their thumbnail; adult items fall back to the profile image
        val thumbUrl = if (blurAdult && item.info?.media?.isAdult != true) {
            item.info?.thumbUrl ?: ""
        } else {
            item.info?.userImg ?: ""
        }

        val listener = pickListener
        val cusType = type

        // The holder keeps the type so onClick can report it without reaching back into the
        // adapter.
        viewHolder.type = cusType

        // The full layout gets the holder as its click item and the chosen URL as its title; the
        // other binding gets the holder as its listener and no URL.
        when (val itemBinding = viewHolder.binding) {
            is MainInfoBinding -> {
                itemBinding.item = viewHolder
                itemBinding.mainInfo = item
                itemBinding.title = thumbUrl
                viewHolder.pickListener = listener
                itemBinding.executePendingBindings()
            }
            is AppMainInfoBinding -> {
                itemBinding.appMainInfo = item
                viewHolder.pickListener = listener
                itemBinding.setListener(viewHolder)
                itemBinding.executePendingBindings()
            }
        }
    }

    fun interface PickListener {
        fun onPick(info: AppMainInfo, customType: HomeFragment.CUSTOMTYPE)
    }

    interface ItemClickable {
        fun onClick()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only item_home_pick inflates MainInfoBinding; every other view type, including the empty
        // layout, uses AppMainInfoBinding.
        return when (viewType) {
            R.layout.item_home_pick -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = MainInfoBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                HomePickViewHolder(binding)
            }
            else -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = AppMainInfoBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                HomePickViewHolder(binding)
            }
        }
    }

    /**
     * Clears the profile image of a MainInfo row so a reused row does not briefly show the last
     * user's picture.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as HomePickViewHolder
        super.onViewRecycled(holder)
        when (val itemBinding = holder.binding) {
            is MainInfoBinding -> {
                itemBinding.profileImage.setImageURI(null)
            }
            else -> {
                //pass
            }
        }
    }
}
