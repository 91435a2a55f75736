/*
 * Wraps one sponsorship record from the my-mission response so a data-binding list row can hold
 * it, and gives the wrapper value equality. Two wrappers are equal only when the wrapped records
 * compare equal and idx, bjId, coin, statHuman, insertDateTime and bjNick also match. hashCode
 * mixes the record's hash with those same fields, so equal wrappers always hash alike. formatDate
 * renders a time for the row.
 */
package kr.co.dalnoria.player.bindable

import androidx.databinding.BaseObservable
import kr.co.dalnoria.player.http.model.MissionMyMissionSponResponse.MyMissionInfo
import org.joda.time.format.DateTimeFormat

class MissionHistoryInfo : BaseObservable {
    companion object {
        /**
         * Built once and shared by all rows, since Joda formatters are immutable and can be used
         * from any thread. The pattern gives a two-digit year and a 24-hour clock, with no
         * seconds.
         */
        private val dateFormatter = DateTimeFormat.forPattern("yy.MM.dd HH:mm")

        /** The sponsorship time as the history row shows it; null when there is none. */
        fun formatDate(dateTime: org.joda.time.DateTime?): String? = dateTime?.let { dateFormatter.print(it) }
    }

    var info: MyMissionInfo

    constructor(info: MyMissionInfo) {
        this.info = info
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MissionHistoryInfo

        if (info != other.info) return false
        if (info.idx != other.info.idx) return false
        if (info.bjId != other.info.bjId) return false
        if (info.coin != other.info.coin) return false
        if (info.statHuman != other.info.statHuman) return false
        if (info.insertDateTime != other.info.insertDateTime) return false
        if (info.bjNick != other.info.bjNick) return false

        return true
    }

    /**
     * Starts from the record's own hash, then repeats result = 31 * result + field hash for each
     * field that equals compares, so any two equal wrappers produce the same value.
     */
    override fun hashCode(): Int {
        var result = info.hashCode()
        result = 31 * result + info.idx.hashCode()
        result = 31 * result + info.bjId.hashCode()
        result = 31 * result + info.coin.hashCode()
        result = 31 * result + info.statHuman.hashCode()
        result = 31 * result + info.insertDateTime.hashCode()
        result = 31 * result + info.bjNick.hashCode()
        return result
    }


}
