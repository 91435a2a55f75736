/*
 * Binds SignatureInfo rows into signature_item holders and reports two kinds of taps: a plain row
 * tap with no data, and an id tap with the row's layout position and its idx. Its diff callback
 * does more than compare. When a row changes, getChangePayload writes the new signatureInfo into
 * the old observable item and fires property notifications only for the fields that differ, so
 * bound views refresh through data binding. The listener is copied into each holder at bind time,
 * so rows bound before setListener keep the previous one until they are rebound.
 */
package kr.co.dalnoria.player.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MemberItemBinding
import kr.co.dalnoria.player.bindable.SignatureInfo
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

class SignatureAdapter :
    ListAdapter<SignatureInfo, RecyclerView.ViewHolder>(SignatureDiffCallback()) {

    interface SignatureClickHandler {
        fun onClick()
        fun onIdClick()
    }

    interface SignatureListener {
        fun onItemClick()
        fun onItemIdClick(position: Int, memberIdx: Long)
    }

    private var listener: SignatureListener? = null

    class SignatureDiffCallback : DiffUtil.ItemCallback<SignatureInfo>() {
        override fun areItemsTheSame(
            oldItem: SignatureInfo,
            newItem: SignatureInfo
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: SignatureInfo,
            newItem: SignatureInfo
        ): Boolean {
            // This is called only for pairs already found equal above, and it then reports a
            // change only when their idx values differ.
            return oldItem.signatureInfo.idx == newItem.signatureInfo.idx
        }

        override fun getChangePayload(
            oldItem: SignatureInfo,
            newItem: SignatureInfo
        ): Any? {
            // Equal signatureInfo values leave the old item untouched, yet the method still
            // returns a non-null payload.
            if (oldItem.signatureInfo != newItem.signatureInfo) {
                val n = newItem.signatureInfo
                val o = oldItem.signatureInfo
                oldItem.signatureInfo = n
                // Notifies the binding property ids of the changed fields
                if (o != n) {
                    if (o.idx != n.idx) oldItem.notifyPropertyChanged(BR.idx)
                    // A stat change fires both BR.stat and BR.statHuman; a change in heart alone
                    // fires only BR.heart.
                    if (o.stat != n.stat) {
                        oldItem.notifyPropertyChanged(BR.stat)
                        oldItem.notifyPropertyChanged(BR.statHuman)
                    }
                    if (o.heart != n.heart) oldItem.notifyPropertyChanged(BR.heart)
                    if (o.img != n.img) oldItem.notifyPropertyChanged(BR.img)
                }
            }
            return true
        }
    }

    fun setListener(listener: SignatureListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return SignatureViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.signature_item,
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
        when (holder) {
            is SignatureViewHolder -> holder.bind(viewHolder, listener)
        }
    }

    class SignatureViewHolder(private val binding: MemberItemBinding) :
        RecyclerView.ViewHolder(binding.root), SignatureClickHandler {

        companion object {
            val VIEW_TYPE = 0
        }

        private var listener: SignatureListener? = null

        fun bind(item: SignatureInfo, listener: SignatureListener?) {
            binding.viewModel = item
            this.listener = listener
            binding.itemListener = this
            binding.executePendingBindings()
        }

        /**
         * layoutPosition is where the row sits in the last drawn layout, which can lag the adapter
         * position while updates are pending. A row with no bound item or a null idx sends
         * nothing.
         */
        override fun onIdClick() {
            val item = binding.viewModel?.idx
            if (item != null && listener != null) {
                listener!!.onItemIdClick(layoutPosition, item)
            }
        }

        override fun onClick() {
            listener?.onItemClick()
        }
    }
}
