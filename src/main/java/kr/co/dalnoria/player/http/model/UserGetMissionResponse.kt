/*
 * Jackson maps a list of missions, each nesting its own SponInfo list. WatchInfoResponse.mission
 * reuses Mission, so a change here changes both responses.
 */
package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse
import org.joda.time.DateTime
import kr.co.dalnoria.player.http.model.base.MISSIONSTATTYPE

/** POST v1/mission/user_get_mission: a BJ's missions, each with its top sponsors. */
class UserGetMissionResponse(
    @JsonProperty("list") val list: List<Mission> = emptyList()
) : BaseResponse() {
    /**
     * If "stat" is absent the mission reads as PENDING. limitTime and limitDateTime are separate
     * fields that the code never reconciles.
     */
    data class Mission(
        @JsonProperty("idx") val idx: Long = 0,
        @JsonProperty("title") val title: String = "",
        @JsonProperty("coin") val coin: Long = 0,
        @JsonProperty("stat") val stat: MISSIONSTATTYPE = MISSIONSTATTYPE.PENDING,
        @JsonProperty("statHuman") val statHuman: String = "",
        @JsonProperty("limitTime") val limitTime: Long = 0,
        @JsonProperty("limitDateTime") val limitDateTime: DateTime? = null,
        @JsonProperty("statChangeDateTime") val statChangeDateTime: DateTime? = null,
        @JsonProperty("sponInfo") val sponInfo: List<SponInfo> = emptyList()
    ) {
        /**
         * A sponsor here carries only a nickname and a thumbnail URL, with no idx to identify
         * them.
         */
        data class SponInfo(
            @JsonProperty("userNick") val userNick: String = "",
            @JsonProperty("thumbUrl") val thumbUrl: String = ""
        )
    }
}
