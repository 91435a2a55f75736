package kr.co.dalnoria.player.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableFloat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChatItemBinding2
import app.databinding.ChatItemBindingImpl
import app.databinding.ChatItemTextBinding
import app.databinding.ChatMessageBinding
import app.databinding.CounterBinding
import app.databinding.ItemChatSponCoinBindingImpl
import app.databinding.MissionChatItemBinding
import app.databinding.NickBinding
import app.databinding.RoomViewBinding
import app.databinding.BindableHeaderBinding
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.bindable.ChatMessage
import kr.co.dalnoria.player.vm.SocketVm

/**
 * The room's chat list: one row per ChatMessage, in one of nine layouts by the message's type
 * (user chat, with nick decoration, heart gift, fan/VIP/manager entry, room notice, layout chat,
 * room heart ranking, mission, bookmark prompt). fontSize and transparency are the watch settings
 * each row's text size and background follow. A tap on a user's line or nick goes to onUserClick,
 * the bookmark prompt's button to onBookmarkClick.
 */
class ChatAdapter(
    private val socketVm: SocketVm,
    private val fontSize: ObservableFloat,
    private val transparency: ObservableFloat,
    private val onUserClick: (ChatMessage) -> Unit,
    private val onBookmarkClick: () -> Unit
) : RecyclerView.Adapter<ChatAdapter.ViewHolder>() {

    /** A row's taps, bound into the user chat layouts. */
    interface ChatAdapterListener {
        fun onChatItemClick()
        fun onNickClick()
    }

    /** The bookmark prompt's button. */
    interface Callback {
        fun onEmojiClick()
    }

    /** What the chat list's bindings hold the adapter as. */
    interface ChatListAdapter : Callback

    /** The parts of a decorated nick's frame. */
    enum class NickDicoType(val value: String) {
        HEADER("header"),
        MIDDLE("middle"),
        FOOTER_ICON("footer_icon"),
        FOOTER_NO_ICON("footer")
    }

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = ArrayList<ChatMessage>()

    /** Shows [list] (SocketVm's chat lines, which it keeps changing, so they are copied). */
    fun submitList(list: List<ChatMessage>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** The bookmark prompt's button goes to onBookmarkClick. */
    val bookmarkCallback: ChatListAdapter = object : ChatListAdapter {
        override fun onEmojiClick() = onBookmarkClick()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val type = item.messageType()
        return when {
            type == "isBookmarkChat" -> R.layout.item_chat_bookmark_layout
            item.isSponCoin || item.isItemCoin -> R.layout.item_chat_spon_coin
            type in ChatMessage.RoomRankTypes -> R.layout.item_chat_live_room_rank
            type == "LayoutChat" -> R.layout.item_chat_layout_chat
            type == "Mission" -> R.layout.item_chat_mission
            item.isChatter() || item.isAdminChat() || item.isPolice() ->
                if (item.nickDeco > 0) R.layout.item_chat_nick_deco_user_chat else R.layout.item_chat_user_chat
            type in ChatMessage.FanInOutTypes || type in ChatMessage.KingFanTypes || type in ChatMessage.VipManagerTypes ->
                R.layout.item_chat_fan
            else -> R.layout.item_chat_info
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val listener = object : ChatAdapterListener {
            override fun onChatItemClick() = onUserClick(item)
            override fun onNickClick() = onUserClick(item)
        }
        when (val b = holder.binding) {
            is ChatItemBindingImpl -> {
                b.setViewModel(item)
                b.setChatListener(listener)
                b.setCountRatio(fontSize)
                b.setHeartRatio(transparency)
            }
            is NickBinding -> {
                b.setViewModel(item)
                b.setAdapterListener(listener)
                b.setProgress(transparency)
                b.setVolume(fontSize)
            }
            is ItemChatSponCoinBindingImpl -> {
                b.setFirstItem(item)
                b.setSecondItem(item)
                b.setFirstProgress(fontSize)
                b.setSecondProgress(transparency)
                b.setSocketVm(socketVm)
            }
            is ChatMessageBinding -> {
                b.setItem(item)
                b.setMaxValue(transparency)
                b.setMinValue(fontSize)
            }
            is ChatItemTextBinding -> {
                b.setBindable(item)
                b.setMaxValue(transparency)
                b.setMinValue(fontSize)
            }
            is BindableHeaderBinding -> b.setItem(item)
            is RoomViewBinding -> {
                b.setViewModel(item)
                b.setProgress(transparency)
                b.setVolume(fontSize)
                // one item_heart_gift_rank row a ranked gifter: its rank, nick with the id's first three characters, hearts
                b.controlsLayout.removeAllViews()
                item.roomRankList.forEachIndexed { i, rank ->
                    DataBindingUtil.inflate<CounterBinding>(LayoutInflater.from(b.root.context), R.layout.item_heart_gift_rank, b.controlsLayout, true).apply {
                        setCounterBindable(rank)
                        setCount(i + 1)
                        setText(if (rank.userId.length >= 3) rank.userId.substring(0, 3) + "***" else "")
                        setFloatA(fontSize)
                        setFloatB(transparency)
                    }
                }
            }
            is MissionChatItemBinding -> {
                b.setMission(item)
                b.setSocketViewModel(socketVm)
                b.setFadeProgress(transparency)
                b.setScaleProgress(fontSize)
            }
            is ChatItemBinding2 -> {
                b.setRoomInfo(item)
                b.setSocketVm(socketVm)
                b.setAdapter(bookmarkCallback)
            }
        }
        holder.binding.executePendingBindings()
    }
}
