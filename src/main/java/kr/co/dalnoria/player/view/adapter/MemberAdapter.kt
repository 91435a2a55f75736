/*
 * Shows room members in data-bound rows, hides most of other users' ids and passes taps to a
 * listener. The adapter holds the current user's idx and hands it to each holder. On bind, that
 * idx is compared with the member's socket idx to choose between the full id and a masked one. The
 * holder acts as the layout's userListener and passes the bound RoomUserInfo to the listener it
 * received at bind time. MemberDiffCallback matches members by userId and moves the new socket
 * user into the old bound object, raising only the notifications that are affected.
 */
package kr.co.dalnoria.player.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.UserInfoBinding
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.bindable.RoomUserInfo

class MemberAdapter(
    private val currentUserIdx:Long,
) :
    ListAdapter<RoomUserInfo, MemberAdapter.MemberViewHolder>(
        MemberDiffCallback()
    ) {

    var listener: MemberClickListener? = null

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) =
        holder.run {
            val item = getItem(position)!!
            itemClick = listener

            binding.run {
                userInfo = item
                // other users' ids are shown masked after the first three characters
                nickname = if (item.socketUser!!.idx == holder.currentUserIdx) {
                    item.userId
                } else {
                    // For example "abcdef" becomes "abc***", while an id shorter than three
                    // characters yields an empty nickname through orEmpty.
                    item.userId.takeIf { it.length>=3 }?.let { userId ->
                        userId.substring(0, 3) + "***"
                    }.orEmpty()
                }
                userListener = holder
                // Pushes the nickname and other variables to the views now, so a reused row does
                // not briefly show another member.
                executePendingBindings()
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MemberViewHolder(
            binding = UserInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            ),
            currentUserIdx = this.currentUserIdx
        )

    interface MemberClickListener {
        fun onMemberClick(item: RoomUserInfo)
    }

    interface MemberItemActions {
        fun onClick()
    }

    /**
     * A nested rather than inner class, so currentUserIdx comes in through the constructor instead
     * of from the adapter.
     */
    class MemberViewHolder(
        val binding: UserInfoBinding,
        val currentUserIdx: Long,
    ) : RecyclerView.ViewHolder(binding.root), MemberItemActions {

        var itemClick: MemberClickListener? = null
        override fun onClick(){
            binding.userInfo?.let {item->itemClick?.onMemberClick(item) }
        }
    }

    class MemberDiffCallback : DiffUtil.ItemCallback<RoomUserInfo>() {
        override fun areContentsTheSame(oldItem: RoomUserInfo, newItem: RoomUserInfo): Boolean =
            oldItem == newItem

        override fun areItemsTheSame(oldItem: RoomUserInfo, newItem: RoomUserInfo): Boolean =
            oldItem.userId == newItem.userId

        override fun getChangePayload(oldItem: RoomUserInfo, newItem: RoomUserInfo): Any {
            // Payload Binding 대응
            val newSocket = newItem.socketUser!!
            val oldSocket = oldItem.socketUser
            // Assigned before notifying so bound expressions read the new socket values.
            oldItem.socketUser = newSocket

            if(oldSocket!=newSocket){
                // With no previous socket there is nothing to compare, so notifyChange refreshes
                // every bound property at once.
                if (oldSocket != null) {
                    // BR.guest is raised when either idx or isGuest differs, not only on an
                    // isGuest change.
                    if(oldSocket.idx != newSocket.idx||oldSocket.isGuest != newSocket.isGuest){
                        oldItem.notifyPropertyChanged(BR.guest)
                    }
                    if (oldSocket.id != newSocket.id)
                        oldItem.notifyPropertyChanged(BR.id)
                    if (oldSocket.nick != newSocket.nick)
                        oldItem.notifyPropertyChanged(BR.nick)
                    if (oldSocket.idx != newSocket.idx)
                        oldItem.notifyPropertyChanged(BR.idx)
                    if (oldSocket.isRoomMaster != newSocket.isRoomMaster)
                        oldItem.notifyPropertyChanged(BR.roomMaster)
                    if (oldSocket.isManager != newSocket.isManager)
                        oldItem.notifyPropertyChanged(BR.manager)
                    // Fan level, rank and name are raised together whenever idx, isGuest or fan
                    // differs.
                    if(oldSocket.idx != newSocket.idx||oldSocket.isGuest != newSocket.isGuest||oldSocket.fan != newSocket.fan) {
                        oldItem.notifyPropertyChanged(BR.fanLevel)
                        oldItem.notifyPropertyChanged(BR.fanRank)
                        oldItem.notifyPropertyChanged(BR.fanName)
                    }
                    if (oldSocket.sex != newSocket.sex)
                        oldItem.notifyPropertyChanged(BR.sex)
                } else {
                    oldItem.notifyChange()
                }
            }

            return true
        }
    }
}
