/*
 * Lists profile menu rows in three layouts chosen by item type: guest, no-adult and member rows
 * each inflate a different binding. One view holder class wraps any of these bindings and branches
 * on its type for menu clicks and bookmark toggles, forwarding them to the listener captured at
 * bind time. Bookmark changes are asynchronous. The holder sends the current selection to the
 * listener together with a BookmarkToggleCallback, which flips the row's selected flag only if the
 * request succeeds.
 */
package kr.co.dalnoria.player.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBindingBase
import app.databinding.AbstractItemBinding
import app.databinding.ItemViewBinding
import kr.co.dalnoria.player.bindable.ProfileInfo
import kr.co.dalnoria.player.bindable.Type
import kr.co.dalnoria.player.http.model.base.MENUTYPE

class ProfileAdapter : ListAdapter<ProfileInfo, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = ProfileDiffCallback()
    }

    interface ProfileListener {
        fun onMenuClick(menu: MENUTYPE)
        fun onBookmarkClick(item: ProfileInfo, added: Boolean, callback: (Boolean) -> Unit)
    }

    /**
     * Types map to view types 0 to 2. onCreateViewHolder maps 0 and 1 back and sends anything
     * else, which means MEMBER, to ListItemBindingBase.
     */
    override fun getItemViewType(position: Int) = when (getItem(position).type) {
        Type.GUEST -> 0
        Type.NO_ADULT -> 1
        Type.MEMBER -> 2
    }

    var listener: ProfileListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> ProfileViewHolder(
                binding = AbstractItemBinding.inflate(inflater, parent, false)
            )
            1 -> ProfileViewHolder(
                binding = ItemViewBinding.inflate(inflater, parent, false)
            )
            else -> ProfileViewHolder(
                binding = ListItemBindingBase.inflate(inflater, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        holder as ProfileViewHolder

        when (val binding = holder.binding) {
            is AbstractItemBinding -> {
                // Variable names differ per layout. Here handler holds the item and itemModel the
                // holder, whereas the member layout uses handler for the holder.
                with(binding) {
                    holder.listener = listener
                    handler = item
                    itemModel = holder
                    executePendingBindings()
                }
            }
            is ItemViewBinding -> {
                with(binding) {
                    holder.listener = listener
                    itemModel = item
                    itemListener = holder
                    executePendingBindings()
                }
            }
            is ListItemBindingBase -> {
                with(binding) {
                    holder.listener = listener
                    model = item
                    handler = holder
                    // selected starts from the item's isAddBookmark. BookmarkToggleCallback later
                    // flips only this binding flag, and onBookmarkToggle reads the flag, not the
                    // item.
                    selected = item.info.isAddBookmark
                    executePendingBindings()
                }
            }
        }
    }

    interface ProfileItemActions {
        fun onBookmarkToggle()
        fun onMenuClick()
    }

    class ProfileViewHolder(val binding: ViewDataBinding)
        : RecyclerView.ViewHolder(binding.root), ProfileItemActions {

        var listener: ProfileListener? = null

        override fun onBookmarkToggle() {
            // Only member rows support bookmarking; the other layouts ignore the toggle.
            when (binding) {
                is AbstractItemBinding -> {
                    // no-op
                }
                is ItemViewBinding -> {
                    // no-op
                }
                is ListItemBindingBase -> {
                    val item = binding.model ?: return
                    // added is the state before the toggle. For example, a selected row sends
                    // added=true, and on success the callback sets selected to false.
                    val added = binding.selected
                    listener?.onBookmarkClick(item, added, BookmarkToggleCallback(this, added))
                }
            }
        }

        override fun onMenuClick() {
            when (binding) {
                is AbstractItemBinding -> {
                    listener?.run {
                        // The return exits onMenuClick when the item, its info or its menuType is
                        // null, so the listener is not called.
                        onMenuClick(binding.handler?.info?.menuType ?: return)
                    }
                }
                is ItemViewBinding -> {
                    listener?.run {
                        onMenuClick(binding.itemModel?.info?.menuType ?: return)
                    }
                }
                is ListItemBindingBase -> {
                    listener?.run {
                        onMenuClick(binding.model?.info?.menuType ?: return)
                    }
                }
            }
        }
    }

    class ProfileDiffCallback : DiffUtil.ItemCallback<ProfileInfo>() {
        override fun areContentsTheSame(
            oldItem: ProfileInfo,
            newItem: ProfileInfo
        ) = oldItem.info.titleRes != newItem.info.titleRes &&
            oldItem.bookmarkAdapter == newItem.bookmarkAdapter &&
            oldItem.info.isAddBookmark == newItem.info.isAddBookmark

        /**
         * Identity compares the whole info object, so any change in info is treated as a different
         * item, not as a content change.
         */
        override fun areItemsTheSame(
            oldItem: ProfileInfo,
            newItem: ProfileInfo
        ) = oldItem.info == newItem.info

        /**
         * Always returns a non-null payload, so a changed row rebinds in its existing holder.
         */
        override fun getChangePayload(oldItem: ProfileInfo, newItem: ProfileInfo) = true
    }
}
