/*
 * Pages EnquiryInfo entries into data-bound inquiry rows and passes a tapped row's EnquiryInfo to
 * an InquiryItemClickListener. Data arrives as PagingData. InquiryDiffCallback treats two entries
 * as the same item when the whole EnquiryInfo is equal, and as having the same contents when
 * info.idx matches. The holder is set as the binding's item so the layout calls its onClick, which
 * reads the bound view model and forwards it to the listener copied in at bind time.
 */
package adapters

import adapters.InquiryAdapter.InquiryDiffCallback
import adapters.InquiryAdapter.InquiryViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SheetItemBinding
import kr.co.dalnoria.player.bindable.EnquiryInfo
import kr.co.dalnoria.player.http.model.BoardQNAListResponse
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

class InquiryAdapter : PagingDataAdapter<EnquiryInfo, InquiryViewHolder>(InquiryDiffCallback()) {

    var clickListener: InquiryItemClickListener? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): InquiryViewHolder {
        return InquiryViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.context),
                R.layout.item_inquiry, viewGroup, false
            )
        )
    }

    override fun onBindViewHolder(holder: InquiryViewHolder, position: Int) {
        // PagingDataAdapter.getItem returns null for a placeholder position, and the !! throws in
        // that case, so every row bound here has to be a loaded item.
        val item = getItem(position)!!

        holder.binding.run {
            // The EnquiryInfo goes in as the view model and the holder goes in as item; onClick
            // later reads the EnquiryInfo back through mViewModel.
            setViewModel(item)
            setItem(holder)
            holder.listener = clickListener
            executePendingBindings()
        }
    }

    class InquiryViewHolder(val binding: SheetItemBinding) :
        RecyclerView.ViewHolder(binding.root), ClickableHolder {

        var listener: InquiryItemClickListener? = null

        override fun onClick() {
            val enquiryInfo = binding.mViewModel

            enquiryInfo?.let { listener?.onItemClick(it) }
        }

        companion object {
            @JvmField
            val viewType = 0
        }
    }

    class InquiryDiffCallback : DiffUtil.ItemCallback<EnquiryInfo>() {
        override fun areItemsTheSame(oldItem: EnquiryInfo, newItem: EnquiryInfo): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: EnquiryInfo, newItem: EnquiryInfo): Boolean {
            return oldItem.info.idx == newItem.info.idx
        }

        override fun getChangePayload(oldItem: EnquiryInfo, newItem: EnquiryInfo): Any? {
            val info: BoardQNAListResponse.BoardQNAInfo = newItem.info
            // The old item object keeps its identity but now carries the new info, so bindings
            // observing that object see the new values.
            oldItem.info = info

            // The new value is compared with itself, so only notifyChange() is reached
            if (info != info) {
                if (info.idx != info.idx) {
                    oldItem.notifyPropertyChanged(BR.idx)
                }
                if (info.subject != info.subject) {
                    oldItem.notifyPropertyChanged(BR.subject)
                }
                if (info.contents != info.contents) {
                    oldItem.notifyPropertyChanged(BR.contents)
                }
                if (info.category != info.category) {
                    oldItem.notifyPropertyChanged(BR.category)
                }
                if (info.ans != info.ans) {
                    oldItem.notifyPropertyChanged(BR.ans)
                }
                if (info.insertDateTime != info.insertDateTime) {
                    oldItem.notifyPropertyChanged(BR.insertDateTime)
                }
                if (info.imgMainSrc != info.imgMainSrc) {
                    oldItem.notifyPropertyChanged(BR.imgMainSrc)
                }
            } else {
                oldItem.notifyChange()
            }

            // Any non-null payload lets the change be applied to the existing holder instead of
            // swapping in a new one.
            return true
        }
    }

    interface ClickableHolder {
        fun onClick()
    }

    interface InquiryItemClickListener {
        fun onItemClick(enquiryInfo: EnquiryInfo)
    }
}
