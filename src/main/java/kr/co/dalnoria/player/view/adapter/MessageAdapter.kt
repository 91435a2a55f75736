/*
 * Pages messages into data-bound rows that support multi-selection. Each bind gives the layout the
 * MessageInfo, its selected state, the listener, the list's view type and the lifecycle owner, and
 * the holder serves as the layout's adapterItem for clicks and long clicks. MessageKeyProvider,
 * MessageItemDetailsLookup and MessageItemDetails let a SelectionTracker map touches to rows and
 * rows to postInfo.idx keys. Once a tracker is assigned to selectionTracker, binds read the
 * selected state from it. MessageDiffCallback matches rows by postInfo.idx and updates the old
 * bound objects in place.
 */
package kr.co.dalnoria.player.view.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MessageItemBinding3
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.bindable.MessageInfo
import kr.co.dalnoria.player.view.fragments.message.MessagePagerFragment

class MessageAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewType: MessagePagerFragment.ViewType,
) : PagingDataAdapter<MessageInfo, MessageAdapter.MessageViewHolder>(MessageDiffCallback()) {

    var listener: MessageEventListener? = null
    /**
     * While this is null every row binds as unchecked; a selection change reaches a row only when
     * that row is bound again.
     */
    var selectionTracker: SelectionTracker<Long>? = null
    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) =
        holder.run {
            // Paging returns null for placeholder positions, so this bind requires a list with
            // none, since the non-null assertion throws on a null item.
            val item = getItem(position)!!
            binding.run {
                // The selection key is postInfo.idx, the same key the key provider and item
                // details use.
                check = selectionTracker?.isSelected(item.postInfo.idx) ?: false
                itemClick = listener
                messageInfo = item
                // Qualified with this@MessageAdapter because inside binding.run the bare name
                // refers to the binding's own viewType variable.
                viewType = this@MessageAdapter.viewType
                adapterItem = holder
                // Data binding needs a lifecycle owner to observe LiveData used in the layout.
                lifecycleOwner = this@MessageAdapter.lifecycleOwner
                executePendingBindings()
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MessageViewHolder(
            MessageItemBinding3.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )

    class MessageDiffCallback : DiffUtil.ItemCallback<MessageInfo>() {

        override fun areContentsTheSame(oldItem: MessageInfo, newItem: MessageInfo): Boolean =
            oldItem == newItem

        override fun areItemsTheSame(oldItem: MessageInfo, newItem: MessageInfo): Boolean =
            oldItem.postInfo.idx == newItem.postInfo.idx


        override fun getChangePayload(oldItem: MessageInfo, newItem: MessageInfo): Any {
            val newPost = newItem.postInfo
            val oldPost = oldItem.postInfo
            // Assigned before the notifications so bound expressions read the new post values.
            oldItem.postInfo = newPost
            // Only the differing fields notify; for example, isRead going from false to true with
            // nothing else changed fires only BR.readMessage.
            if (oldPost != newPost) {
                // Handle changes
                if (oldPost.sendUser.userId != newPost.sendUser.userId)
                    oldItem.notifyPropertyChanged(BR.sendUserId)
                if (oldPost.sendUser.userNick != newPost.sendUser.userNick)
                    oldItem.notifyPropertyChanged(BR.sendUserNickname)
                if (oldPost.sendUser.userIdx != newPost.sendUser.userIdx)
                    oldItem.notifyPropertyChanged(BR.sendUserIdx)
                if (oldPost.contents != newPost.contents)
                    oldItem.notifyPropertyChanged(BR.contents)
                if (oldPost.insertDate != newPost.insertDate)
                    oldItem.notifyPropertyChanged(BR.insertDateTime)
                if (oldPost.receiveUser.userId != newPost.receiveUser.userId)
                    oldItem.notifyPropertyChanged(BR.receiveUserId)
                if (oldPost.receiveUser.userNick != newPost.receiveUser.userNick)
                    oldItem.notifyPropertyChanged(BR.receiveUserNickname)
                if (oldPost.isNew != newPost.isNew)
                    oldItem.notifyPropertyChanged(BR.newMessage)
                if (oldPost.isRead != newPost.isRead)
                    oldItem.notifyPropertyChanged(BR.readMessage)
                if (oldPost.isBlock != newPost.isBlock)
                    oldItem.notifyPropertyChanged(BR.blockMessage)
                if (oldPost.isKeep != newPost.isKeep)
                    oldItem.notifyPropertyChanged(BR.keep)
            }
            // Any non-null payload marks the change as partial, so the default item animator keeps
            // the same holder.
            return true
        }
    }

    class MessageKeyProvider(private val adapter: MessageAdapter) :
        ItemKeyProvider<Long>(ItemKeyProvider.SCOPE_MAPPED) {
        override fun getKey(position: Int): Long =
            adapter.snapshot().items[position].postInfo.idx

        override fun getPosition(key: Long): Int {
            // A linear scan: with loaded keys [10, 7, 3], getPosition(7) returns 1 and
            // getPosition(99) returns -1, RecyclerView's no-position value.
            var position = 0
            for (item in adapter.snapshot().items) {
                if (item.postInfo.idx == key)
                    return position
                position++
            }
            return -1
        }
    }

    class MessageItemDetailsLookup(
        private val recyclerView: RecyclerView
    ) : ItemDetailsLookup<Long>() {

        override fun getItemDetails(event: MotionEvent): ItemDetailsLookup.ItemDetails<Long>? {
            recyclerView.findChildViewUnder(
                event.x,
                event.y
            )?.let {
                // Null when no child is under the touch or its holder is not a MessageViewHolder;
                // the selection library then treats the touch as hitting no item.
                return (recyclerView.getChildViewHolder(it) as? MessageViewHolder)
                    ?.let { holder -> MessageItemDetails(holder) }
            }
            return null
        }
    }

    interface MessageEventListener {
        fun onMessageLongClick(message: MessageInfo)

        fun onMessageClick(message: MessageInfo, adapterPosition: Int)
    }

    interface MessageItemActions {
        fun onLongClick()

        fun onClick()
    }

    class MessageViewHolder(
        val binding: MessageItemBinding3,
    ) : RecyclerView.ViewHolder(binding.root), MessageItemActions {

        var itemClick: MessageEventListener? = null
        override fun onLongClick() {
            binding.messageInfo?.let { item -> itemClick?.onMessageLongClick(item) }
        }

        override fun onClick() {
            // bindingAdapterPosition is -1 if the holder has already left the adapter by the time
            // the tap arrives.
            binding.messageInfo?.let { item ->
                itemClick?.onMessageClick(
                    item,
                    bindingAdapterPosition
                )
            }
        }
    }
}
