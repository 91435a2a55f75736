/*
 * Jackson fills this model from the sponsored-missions response: a page of entries plus the paging
 * data. Any field missing from the JSON keeps its constructor default: an empty list, zero, an
 * empty string or a null date.
 */
package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse
import org.joda.time.DateTime
import kr.co.dalnoria.player.http.model.base.Page

/** POST v1/mission/my_mission_spon: the missions the member sponsored, a page of them. */
class MissionMyMissionSponResponse(
    @JsonProperty("list") val list: List<MyMissionInfo> = emptyList(),
    @JsonProperty("page") val page: Page
) : BaseResponse() {
    /**
     * This is one sponsored mission. statHuman is a display string kept apart from any enum, so
     * the client never parses it.
     */
    data class MyMissionInfo(
        @JsonProperty("idx") val idx: Long = 0,
        @JsonProperty("bjId") val bjId: String = "",
        @JsonProperty("bjNick") val bjNick: String = "",
        @JsonProperty("coin") val coin: Long = 0,
        @JsonProperty("statHuman") val statHuman: String = "",
        @JsonProperty("insertDateTime") val insertDateTime: DateTime? = null
    )
}
