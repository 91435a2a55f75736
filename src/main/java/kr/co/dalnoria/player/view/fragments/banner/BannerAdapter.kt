/*
 * Shows banners in a RecyclerView through a ListAdapter with data binding. Each holder gets the
 * current listener when it is bound and passes a click on its banner to that listener. The diff
 * callback treats equal objects as the same item and compares contents by image URL. When contents
 * differ, it copies the new image onto the old item and fires the matching binding notifications,
 * so views refresh in place.
 */
package kr.co.dalnoria.player.view.fragments.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BannerBinding
import kr.co.dalnoria.player.bindable.BannerInfo
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

class BannerAdapter : ListAdapter<BannerInfo, BannerAdapter.BannerViewHolder>(BannerDiffCallback()) {
    var listener: ItemClickListener? = null
    init {
        // Item ids come from each banner's hashCode. An item whose hash changes gets a new id.
        setHasStableIds(true)
        // Starting with an empty list means getItem never runs before data is submitted.
        submitList(mutableListOf())
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).hashCode().toLong()
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val item = getItem(position)!!
        // The listener is read at bind time, so a listener set later only reaches holders that are
        // bound again.
        val eventListener = listener

        holder.binding.apply {
            bannerData = item
            executePendingBindings()
            // The holder is exposed to the layout as bannerItem, so a click in the layout calls
            // onItemClicked.
            bannerItem = holder
            holder.listener = eventListener
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = DataBindingUtil.inflate<BannerBinding>(LayoutInflater.from(viewGroup.context), R.layout.item_banner_list, viewGroup, false)
        return BannerViewHolder(binding)
    }

    interface ItemClickListener {
        fun onItemClick(bannerItem: BannerInfo)
    }

    interface ItemClickHandler {
        fun onItemClicked()
    }

    class BannerViewHolder(val binding: BannerBinding) : RecyclerView.ViewHolder(binding.root), ItemClickHandler {
        companion object {
            const val VIEW_TYPE = 0
        }

        var listener : ItemClickListener? = null

        /**
         * Nothing happens unless the holder has both bound banner data and a listener.
         */
        override fun onItemClicked() {
            binding.bannerData?.let { item ->
                listener?.let { itemListener ->
                    bindingAdapterPosition
                    itemListener.onItemClick(item)
                }
            }
        }
    }

    class BannerDiffCallback : DiffUtil.ItemCallback<BannerInfo>() {
        override fun areItemsTheSame(oldItem: BannerInfo, newItem: BannerInfo): Boolean {
            // Items match only when their objects are equal, so an unequal banner counts as a
            // removal plus an insertion.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: BannerInfo, newItem: BannerInfo): Boolean {
            // Only the image URL is compared. A change in url, type or message alone doesn't mark
            // the item as changed.
            return oldItem.bannerImage.img == newItem.bannerImage.img
        }

        // Moves the new image onto the old item and notifies the changed data-binding properties
        override fun getChangePayload(oldItem: BannerInfo, newItem: BannerInfo): Any? {
            val oldImage = oldItem.bannerImage
            val newImage = newItem.bannerImage
            // The old item now takes the new image object, so views bound to the old item show the
            // new data without being rebound.
            oldItem.bannerImage = newImage
            if (oldImage != newImage) {
                if (oldImage.img != newImage.img) {
                    oldItem.notifyPropertyChanged(BR.img)
                }
                if (oldImage.url != newImage.url) {
                    oldItem.notifyPropertyChanged(BR.url)
                }
                if (oldImage.type != newImage.type) {
                    oldItem.notifyPropertyChanged(BR.type)
                }
                if (oldImage.message != newImage.message) {
                    oldItem.notifyPropertyChanged(BR.message)
                }
            } else {
                oldItem.notifyChange()
            }
            // A non-null payload lets RecyclerView rebind with a partial payload rather than run a
            // full change animation.
            return true
        }
    }
}
