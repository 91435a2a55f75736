/*
 * Shows paged mission history entries in a single text layout. Diffing identifies entries by
 * info.idx, copies the new info onto the old bound object and fires data-binding notifications, so
 * visible rows refresh without being rebound. Each holder is the layout's presenter and forwards a
 * click on a loaded row to the adapter's listener.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseTextBinding
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.bindable.MissionHistoryInfo

class MissionHistoryAdapter
    : PagingDataAdapter<MissionHistoryInfo, RecyclerView.ViewHolder>(
    MissionHistoryDiffCallback()
) {

    // Entries are the same when info.idx matches and have equal contents when the objects are
    // equal; getChangePayload runs only when the first holds and the second doesn't.
    class MissionHistoryDiffCallback : DiffUtil.ItemCallback<MissionHistoryInfo>() {
        override fun areContentsTheSame(oldItem: MissionHistoryInfo, newItem: MissionHistoryInfo): Boolean =
            oldItem == newItem

        override fun areItemsTheSame(oldItem: MissionHistoryInfo, newItem: MissionHistoryInfo): Boolean =
            oldItem.info.idx == newItem.info.idx

        /**
         * Updates the old object in place so views bound to it pick up the new info, then returns
         * a non-null payload.
         */
        override fun getChangePayload(oldItem: MissionHistoryInfo, newItem: MissionHistoryInfo): Any? {
            val newInfo = newItem.info

            oldItem.info = newInfo

            // Read after the assignment, so this is already the new info
            val oldInfo = oldItem.info

            if (oldInfo != newInfo) {
                val isChangedIdx = oldInfo.idx != newInfo.idx
                val isChangedBjId = oldInfo.bjId != newInfo.bjId
                val isChangedCoin = oldInfo.coin != newInfo.coin
                val isChangedStatus = oldInfo.statHuman != newInfo.statHuman
                val isChangedDate = oldInfo.insertDateTime != newInfo.insertDateTime
                val isChangedBjNick = oldInfo.bjNick != newInfo.bjNick

                if (isChangedIdx) {
                    oldItem.notifyPropertyChanged(BR.idx)
                }
                if (isChangedBjId) {
                    oldItem.notifyPropertyChanged(BR.bjId)
                }
                if (isChangedCoin) {
                    oldItem.notifyPropertyChanged(BR.coin)
                }
                if (isChangedStatus) {
                    oldItem.notifyPropertyChanged(BR.statHuman)
                }
                if (isChangedDate) {
                    oldItem.notifyPropertyChanged(BR.insertDateTime)
                }
                if (isChangedBjNick) {
                    oldItem.notifyPropertyChanged(BR.bjNick)
                }
            } else {

                oldItem.notifyChange()
            }

            // A non-null payload lets the item animator keep the existing holder rather than swap
            // in a new one.
            return true
        }
    }

    interface MissionHistoryClickable {
        fun onClick()
    }

    interface MissionHistoryListener {
        fun onClick(item: MissionHistoryInfo)
    }

    class MissionHistoryViewHolder(
        val binding: BaseTextBinding
    ) : RecyclerView.ViewHolder(binding.root), MissionHistoryClickable {

        var listener: MissionHistoryListener? = null

        /**
         * A click on a placeholder row has no bindable item and is ignored; with no listener set,
         * the click is dropped.
         */
        override fun onClick() {
            val item = binding.bindable ?: return

            listener?.onClick(item)
        }
    }

    // Handed to each holder when it is bound, so rows bound earlier keep the listener they had
    // then.
    var listener: MissionHistoryListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MissionHistoryViewHolder
        val item = getItem(position)

        val listener = this.listener

        with(holder.binding) {
            // A null placeholder clears bindable, so the row shows no previous item.
            this.bindable = item

            // The holder is the presenter, so the layout's click calls its onClick.
            this.presenter = holder
            holder.listener = listener
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return MissionHistoryViewHolder(
            BaseTextBinding.inflate(
            layoutInflater, parent, false)
        )
    }
}
