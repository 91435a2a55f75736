/*
 * Lists chat messages in data-bound badge rows, one row per sender and with no click handling.
 * Rows are matched by sender, so a newer message from the same sender updates that sender's row
 * instead of adding a new one.
 */
package kr.co.dalnoria.player.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleBadgeBinding
import kr.co.dalnoria.player.bindable.ChatMessage

class LatestHeartGiftAdapter :
    ListAdapter<ChatMessage, LatestHeartGiftAdapter.LatestHeartGiftViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: LatestHeartGiftViewHolder, position: Int) =
        holder.run {
            val item = getItem(position)
            binding.run {
                chatMessage = item
                // Applies the new chatMessage to the views right away rather than on the next
                // frame, so a recycled row never shows the previous message.
                executePendingBindings()
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LatestHeartGiftViewHolder(
            TitleBadgeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )

    inner class LatestHeartGiftViewHolder(
        val binding: TitleBadgeBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChatMessage>() {
            override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean =
                oldItem == newItem

            override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean =
                oldItem.senderId() == newItem.senderId()

            override fun getChangePayload(oldItem: ChatMessage, newItem: ChatMessage): Any =
                oldItem.normalizedMessage == newItem.normalizedMessage

        }
    }
}
