/*
 * Bindable countdown for a vote. `data` must be set before `remainTimeText` is read, or the
 * `lateinit` access throws. The text is recomputed from the current clock on every read.
 */
package kr.co.dalnoria.player.bindable

import androidx.databinding.BaseObservable
import kr.co.dalnoria.player.http.model.VoteGetResponse
import kr.co.dalnoria.player.http.model.base.VOTESTATTYPE
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.PeriodType
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.PeriodFormatterBuilder

class VoteRemainTime : BaseObservable() {
    companion object {
        /**
         * Two-digit-year date and time formatter, exposed as a static field for Java and binding
         * access.
         */
        @JvmField val DATE_FORMAT = DateTimeFormat.forPattern("yy.MM.dd HH:mm:ss")
    }

    class VoteItem(
        val item: VoteGetResponse.Data.Item,
        val position: Long
    ) : BaseObservable() {
        var checked: Boolean = false
    }

    lateinit var data: VoteGetResponse.Data
    /**
     * An ended vote returns a fixed label. Otherwise it returns days, hours and minutes until
     * `endDateTime`.
     */
    val remainTimeText
        get() = if (data.stat == VOTESTATTYPE.END) {
            "종료"
        } else {
            // Normalizing to the dayTime type rolls hours past 24 into days. For example, 26 h 30
            // m prints as "1일 2시간 30분".
            val duration = Duration(DateTime(), data.endDateTime)
            PeriodFormatterBuilder().appendDays().appendSuffix("일").appendSeparator(" ").appendHours()
                .appendSuffix("시간").appendSeparator(" ").appendMinutes().appendSuffix("분").toFormatter()
                .print(duration.toPeriod().normalizedStandard(PeriodType.dayTime()))
        }
}
