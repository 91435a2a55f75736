/*
 * Wraps one mission response for data binding and derives display values from its status: a status
 * line, title and background color resources, and up to three sponsors. stat, limitDateTime and
 * statHuman are read from the response once at construction and do not follow later reassignment
 * of mission. Equality and hashing use mission alone.
 */
package kr.co.dalnoria.player.bindable

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.databinding.BaseObservable
import kr.co.dalnoria.player.http.model.UserGetMissionResponse
import kr.co.dalnoria.player.http.model.base.MISSIONSTATTYPE
import kr.co.dalnoria.player.R
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class MissionInfo(info: UserGetMissionResponse.Mission, private val context: Context) : BaseObservable() {
    var mission: UserGetMissionResponse.Mission = info

    /**
     * Running and waiting missions count as active; pending, success, fail and cancel do not.
     */
    val isActive: Boolean
        get() = stat == MISSIONSTATTYPE.RUNNING || stat == MISSIONSTATTYPE.WAIT

    val limitTime = info.limitTime

    var limitDateTime = info.limitDateTime

    var stat: MISSIONSTATTYPE = info.stat

    var statHuman: String = info.statHuman

    val statText: String
        get() {
            return when (stat) {
                // Finished missions show their status change time in the pattern from the string
                // resource, falling back to limitDateTime and then to the current time when those
                // are null.
                MISSIONSTATTYPE.SUCCESS, MISSIONSTATTYPE.FAIL -> DateTimeFormat.forPattern(context.getString(R.string.str_mission_formatter)).print(mission.statChangeDateTime ?: limitDateTime ?: DateTime())
                MISSIONSTATTYPE.CANCEL -> context.getString(R.string.str_mission_adapter_cancel)
                else -> context.getString(R.string.str_mission_hint)
            }
        }

    val titleColorRes: Int
        /**
         * The when has no else, so it covers every status value; a new enum value stops
         * compilation until handled here and in the background colors. WAIT and PENDING share
         * colors.
         */
        @ColorRes get() {
            return when (stat) {
                MISSIONSTATTYPE.SUCCESS -> R.color.color_mission_success_title_color
                MISSIONSTATTYPE.FAIL -> R.color.color_mission_fail_title_color
                MISSIONSTATTYPE.CANCEL -> R.color.color_mission_cancel_title_color
                MISSIONSTATTYPE.RUNNING -> R.color.color_mission_running_title_color
                MISSIONSTATTYPE.WAIT, MISSIONSTATTYPE.PENDING -> R.color.color_mission_wait_title_color
            }
        }

    val backgroundColorRes: Int
        @ColorRes get() {
            return when (stat) {
                MISSIONSTATTYPE.SUCCESS -> R.color.color_mission_success_background_color
                MISSIONSTATTYPE.FAIL -> R.color.color_mission_fail_background_color
                MISSIONSTATTYPE.CANCEL -> R.color.color_mission_cancel_background_color
                MISSIONSTATTYPE.RUNNING -> R.color.color_mission_running_background_color
                MISSIONSTATTYPE.WAIT, MISSIONSTATTYPE.PENDING -> R.color.color_mission_wait_background_color
            }
        }

    val firstSponsor: SponsorInfo?
        get() {
            // Each sponsor getter builds a new SponsorInfo from index 0, 1 or 2 of sponInfo and
            // returns null when the list is too short; with two sponsors, thirdSponsor is null.
            return if (mission.sponInfo.isNotEmpty()) {
                mission.sponInfo[0].run { SponsorInfo(userNick, thumbUrl) }
            } else null
        }

    val secondSponsor: SponsorInfo?
        get() {
            return if (mission.sponInfo.size > 1) {
                mission.sponInfo[1].run { SponsorInfo(userNick, thumbUrl) }
            } else null
        }

    val thirdSponsor: SponsorInfo?
        get() {
            return if (mission.sponInfo.size > 2) {
                mission.sponInfo[2].run { SponsorInfo(userNick, thumbUrl) }
            } else null
        }

    /**
     * Two MissionInfo objects are equal when their missions are equal, regardless of stat or the
     * other separately held fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as MissionInfo
        return mission == other.mission
    }

    override fun hashCode(): Int {
        return mission.hashCode()
    }

    class SponsorInfo(
        val userNick: String,
        val thumbUrl: String
    ) {
        val isThumbUrlEmpty: Boolean
            get() = thumbUrl.isEmpty()
        /**
         * Cached placeholder color, null until colorOrRandom is first read for a sponsor without a
         * thumbnail.
         */
        private var color: Int? = null

        // Without a thumbnail a random placeholder color is picked once and reused
        val colorOrRandom: Int?
            @ColorInt get() {
                return if (isThumbUrlEmpty) {
                    (if (color == null) colors.random().also { color = it } else color)
                } else null
            }

        /**
         * Equality and hashing compare nick and thumbnail only, so the cached color never affects
         * them.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SponsorInfo) return false

            if (userNick != other.userNick) return false
            if (thumbUrl != other.thumbUrl) return false

            return true
        }

        override fun hashCode(): Int {
            var result = userNick.hashCode()
            result = 31 * result + thumbUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "SponInfo(userNick=$userNick, thumbUrl=$thumbUrl)"
        }
    }

    companion object {
        /**
         * Placeholder colors shared by all sponsors and picked from at random.
         */
        private val colors = listOf(
            Color.rgb(19, 154, 142),
            Color.rgb(240, 127, 7),
            Color.rgb(231, 76, 60),
            Color.rgb(53, 149, 227)
        )
    }
}
