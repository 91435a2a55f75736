/*
 * Shows a list of SocketVm.PlaybackInfo rows and marks the one whose name equals the
 * selectedQuality given at construction. onBindViewHolder works out that match and passes the
 * item, the listener and the result to QualityViewHolder.bind, which puts them into the binding.
 * The layout then calls back into the holder's onClick, which reports the bound item to the
 * listener. Each holder copies the listener when it is bound, so setListener has to run before
 * rows are bound for them to report clicks.
 */
package kr.co.dalnoria.player.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseSocketBinding
import kr.co.dalnoria.player.vm.SocketVm
import kr.co.dalnoria.player.R

class QualitySettingAdapter(private val selectedQuality: String?) :
    ListAdapter<SocketVm.PlaybackInfo, RecyclerView.ViewHolder>(QualityDiffCallback()) {

    interface QualitySelectListener {
        fun onQualitySelected(item: SocketVm.PlaybackInfo)
    }

    interface QualityClickHandler {
        fun onClick()
    }

    private var listener: QualitySelectListener? = null

    /**
     * Only rows bound after this call receive the new listener; rows already on screen keep the
     * one they copied until they are rebound.
     */
    fun setListener(listener: QualitySelectListener) {
        this.listener = listener
    }

    class QualityDiffCallback : DiffUtil.ItemCallback<SocketVm.PlaybackInfo>() {
        override fun areItemsTheSame(
            oldItem: SocketVm.PlaybackInfo,
            newItem: SocketVm.PlaybackInfo
        ): Boolean {
            // Identity and contents are both plain equality, so an item that changes at all is
            // diffed as one row removed and another inserted.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: SocketVm.PlaybackInfo,
            newItem: SocketVm.PlaybackInfo
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return QualityViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_qualiy_setting,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = getItem(position)
        // selectedQuality is fixed for the adapter's lifetime, so showing a different selection
        // needs a new adapter.
        when (holder) {
            is QualityViewHolder -> holder.bind(viewHolder, listener, selectedQuality == viewHolder.name)
        }
    }

    class QualityViewHolder(private val binding: BaseSocketBinding) :
        RecyclerView.ViewHolder(binding.root), QualityClickHandler {

        companion object {
            val VIEW_TYPE = 0
        }

        private var listener: QualitySelectListener? = null

        fun bind(
            item: SocketVm.PlaybackInfo,
            listener: QualitySelectListener?,
            selected: Boolean
        ) {
            binding.socketCallback = item
            binding.setLoading(selected)
            binding.adapterCallback = this

            this.listener = listener

            binding.executePendingBindings()
        }

        /**
         * Reports whatever item the binding holds from the last bind; nothing happens before the
         * first bind or when no listener was passed.
         */
        override fun onClick() {
            if (binding.socketCallback != null && listener != null) {
                listener!!.onQualitySelected(binding.socketCallback!!)
            }
        }
    }
}
