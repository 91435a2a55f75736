/*
 * Lists missions with a countdown that refreshes every second. Each bound holder is kept in
 * boundHolders. While the adapter is attached and at least one mission is RUNNING, a
 * java.util.Timer runs MissionTimerTask every second, and the task calls updateStatus on each kept
 * holder. updateStatus formats the time left, from limitTime when there is no limit date and from
 * limitDateTime otherwise. Once a dated mission expires, it marks the mission FAIL and clears its
 * timer text. List updates reach the already-bound MissionInfo objects in place, through the diff
 * callback's property notifications.
 */
package kr.co.dalnoria.player.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CoinItemBaseBinding
import kr.co.dalnoria.player.bindable.MissionInfo
import kr.co.dalnoria.player.http.model.base.MISSIONSTATTYPE
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R
import org.joda.time.DateTime
import org.joda.time.Duration
import java.util.Timer

class MissionListAdapter (val context: Context) : ListAdapter<MissionInfo, MissionListAdapter.MissionViewHolder>(MissionDiffCallback()) {

    init {
        // Item ids come from mission.idx through getItemId, so RecyclerView keeps a holder tied to
        // its mission across list changes.
        setHasStableIds(true)
        submitList(mutableListOf())
    }

    val dayUnit = context.getString(R.string.str_mission_day)
    val secondUnit = context.getString(R.string.str_mission_second)
    /**
     * The listener is copied into each holder at bind time, so a listener set later reaches only
     * rows bound after that.
     */
    var listener: OnMissionClickListener? = null
    var attached = false

    override fun getItemId(position: Int): Long = getItem(position).mission.idx

    /**
     * Holds the holders that currently show an item. A holder is added once in onBindViewHolder
     * and removed in onViewRecycled, and the timer task reads this list.
     */
    val boundHolders = mutableListOf<MissionViewHolder>()

    var timer: Timer? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MissionViewHolder {
        return MissionViewHolder(
            CoinItemBaseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MissionViewHolder, position: Int) {
        val item = getItem(position)!!

        val li = listener

        holder.binding.apply {
            this.item = item
            handler = holder
            holder.listener = li
            // Computes title and flag at once, so a newly bound row doesn't wait up to a second
            // for the first timer tick.
            holder.updateStatus()
            executePendingBindings()
        }

        if (holder !in boundHolders) boundHolders.add(holder)
    }

    override fun onViewRecycled(holder: MissionViewHolder) {
        boundHolders.remove(holder)
        super.onViewRecycled(holder)
    }

    override fun onCurrentListChanged(previousList: MutableList<MissionInfo>, currentList: MutableList<MissionInfo>) {
        // The timer runs only while attached and while at least one mission is RUNNING. `attached`
        // is read here, and attaching or detaching re-evaluates it at once.
        val emptyList = !attached or !this.currentList.any { mission -> mission.stat == MISSIONSTATTYPE.RUNNING } or this.currentList.isEmpty()
        if(emptyList) {
            //data is empty or attachment is not active.
            timer?.let {
                // The field is cleared before cancelling, so a later call sees null and can start
                // a new Timer.
                timer = null
                it.cancel()
            }
        } else if(timer==null) {
            //data exists and attachment is active.
            val t = Timer()
            // The first run happens at once (delay 0), then every 1000 ms on the Timer's own
            // background thread.
            t.schedule(MissionTimerTask(this), 0L, 1000L)
            timer = t
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        attached = true
        // Passing currentList twice only re-runs the timer decision; the method body doesn't use
        // its list arguments.
        onCurrentListChanged(currentList, currentList)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        attached = false
        onCurrentListChanged(currentList, currentList)
    }

    class MissionDiffCallback : DiffUtil.ItemCallback<MissionInfo>() {
        override fun areContentsTheSame(oldItem: MissionInfo, newItem: MissionInfo): Boolean = oldItem == newItem

        /**
         * Identity is mission.idx, the same value getItemId reports.
         */
        override fun areItemsTheSame(oldItem: MissionInfo, newItem: MissionInfo): Boolean = oldItem.mission.idx == newItem.mission.idx


        override fun getChangePayload(oldItem: MissionInfo, newItem: MissionInfo): Any? {
            val nMission = newItem.mission
            val oMission = oldItem.mission
            // Writes the new mission into the old MissionInfo that is still bound to the row, then
            // notifies each field that changed. When the two missions are equal, it notifies every
            // property instead. Returning true keeps the change a partial update of the same
            // holder.
            oldItem.mission = nMission

            if (oMission != nMission) {
                if (oMission.idx != nMission.idx) oldItem.notifyPropertyChanged(BR.idx)
                if (oMission.title != nMission.title) oldItem.notifyPropertyChanged(BR.title)
                if (oMission.limitDateTime != nMission.limitDateTime) oldItem.notifyPropertyChanged(BR.limitDateTime)
                if (oMission.statChangeDateTime != nMission.statChangeDateTime) oldItem.notifyPropertyChanged(BR.statChangeDateTime)
                if (oMission.stat != nMission.stat) oldItem.notifyPropertyChanged(BR.stat)
                if (oMission.coin != nMission.coin) oldItem.notifyPropertyChanged(BR.coin)
                if (oMission.sponInfo != nMission.sponInfo) oldItem.notifyPropertyChanged(BR.sponInfo)
            } else {
                oldItem.notifyChange()
            }

            return true
        }
    }

    interface ClickHandler {
        fun onViewClicked()
    }

    inner class MissionViewHolder (val binding: CoinItemBaseBinding): RecyclerView.ViewHolder(binding.root), ClickHandler {
        var listener : OnMissionClickListener? = null

        override fun onViewClicked() {
            binding.item?.let {
                listener?.onItemClick(it)
            }
        }

        /**
         * Examples: 90061 s gives 1 day and 3661 s left, so the text is "1<dayUnit> 01:01:01";
         * 3725 s gives "01:02:05"; 125 s gives "02:05".
         */
        private fun formatRemaining(remainSec: Long): String {
            val daySec: Long = 86400

            val days = remainSec / daySec
            val remainAfterDays = remainSec % daySec

            // Taking the minutes from remainSec % 3600 gives the same value as from
            // remainAfterDays, because a day is a whole number of hours.
            val minutes = remainSec % 3600 / 60
            val sec = remainAfterDays % 60

            return if (days > 0) {
                "%d$dayUnit %02d:%02d:%02d".format(days, remainAfterDays / 3600, minutes, sec)
            } else if (remainAfterDays / 3600 > 0) {
                "%02d:%02d:%02d".format(remainAfterDays / 3600, minutes, sec)
            } else {
                "%02d:%02d".format(minutes, sec)
            }
        }

        fun updateStatus() {
            // Returns before any work when no item is bound.
            val item = binding.item ?: return

            val limitDate = item.limitDateTime
            if(limitDate == null) {
                //상시

                //상시 미션 처리 (status 참고)

                if (item.stat == MISSIONSTATTYPE.WAIT) {
                    //remainSec < 1분 때는..
                    // = timerText 는 초

                    val remainSec = item.limitTime

                    // 시간단위.. 일 때 (60초 기준)
                    if(remainSec > 60) {
                        //뷰 가림
                        //데이터 넣기

                        binding.flag = false
                        binding.title = formatRemaining(remainSec)
                    } else {
                        //초 단위
                        //뷰 보여줌
                        //데이터 넣기

                        binding.flag = item.isActive
                        binding.title = "${remainSec}${secondUnit}"
                    }
                } else {
                    //뷰 가림

                    val lastText = binding.title

                    // Writes only when text is present, so repeated ticks on a finished mission
                    // don't reset the binding every second.
                    if(!lastText.isNullOrBlank()) {
                        binding.flag = false
                        binding.title = ""
                    }
                }
            } else {
                //기간제

                //급하면 카운트 다운 (60초 이하일 경우)


                val duration = Duration(DateTime(), limitDate)

                // Integer division: 999 ms left gives 0 and counts as expired, while 1000 ms gives
                // 1 and keeps counting down.
                if (duration.millis / 1000 <= 0) {
                    if(item.stat != MISSIONSTATTYPE.FAIL) {
                        // When a dated mission expires, its stat is set to FAIL locally, whatever
                        // it was before.
                        item.stat = MISSIONSTATTYPE.FAIL
                        item.notifyPropertyChanged(BR.stat)
                    }

                    // show stat & hide timer view

                    val missionStatText = when (item.stat) {
                        MISSIONSTATTYPE.CANCEL -> context.getString(R.string.str_mission_stat_cancel)
                        MISSIONSTATTYPE.FAIL -> context.getString(R.string.str_mission_stat_fail)
                        MISSIONSTATTYPE.SUCCESS -> context.getString(R.string.str_mission_stat_success)
                        MISSIONSTATTYPE.RUNNING -> context.getString(R.string.str_mission_stat_running)
                        MISSIONSTATTYPE.WAIT -> context.getString(R.string.str_mission_stat_wait)
                        else -> context.getString(R.string.str_mission_stat_hide)
                    }

                    // The status text is reassigned and notified only when it changes, so later
                    // ticks don't refresh it again.
                    if(item.statHuman != missionStatText) {
                        item.statHuman = missionStatText
                        item.notifyPropertyChanged(BR.statHuman)
                    }

                    binding.title = ""
                    binding.flag = false

                    // Clearing limitDateTime moves later ticks into the no-date branch, where a
                    // FAIL mission just keeps its title empty.
                    if(item.limitDateTime != null) {
                        item.limitDateTime = null
                        item.notifyPropertyChanged(BR.limitDateTime)
                    }
                } else {
                    // With 61 s or more left, the row shows formatRemaining text. From 60 s down
                    // to 1 s, it shows "N<secondUnit>", with flag following isActive.
                    if (duration.millis / 1000 > 60) {
                        // show text
                        binding.flag = false
                        binding.title = formatRemaining(duration.millis / 1000)
                    } else {
                        // show timer view
                        binding.flag = binding.item?.isActive == true
                        binding.title = "${duration.millis / 1000}$secondUnit"
                    }
                }
            }
        }
    }

    interface OnMissionClickListener {
        fun onItemClick(item: MissionInfo)
    }
}
