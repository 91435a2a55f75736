/*
 * Jackson-mapped single mission on top of the BaseResponse envelope; mission defaults to an empty
 * Mission, so it is never null.
 */
package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse
import org.joda.time.DateTime
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.http.model.base.MISSIONSTATTYPE

/** POST v1/mission/mission_info: one mission. */
class MissionInfoResponse(
    @JsonProperty("mission") val mission: Mission = Mission()
) : BaseResponse() {
    /**
     * stat defaults to PENDING and hideYN to N; statHuman is a separate text field from the JSON,
     * not derived from stat, limitTime is a Long defaulting to 0, and both DateTime fields default
     * to null.
     */
    data class Mission(
        @JsonProperty("idx") val idx: Long = 0,
        @JsonProperty("title") val title: String = "",
        @JsonProperty("coin") val coin: Long = 0,
        @JsonProperty("stat") val stat: MISSIONSTATTYPE = MISSIONSTATTYPE.PENDING,
        @JsonProperty("statHuman") val statHuman: String = "",
        @JsonProperty("hideYN") val hideYN: ENUMYN = ENUMYN.N,
        @JsonProperty("limitTime") val limitTime: Long = 0,
        @JsonProperty("limitDateTime") val limitDateTime: DateTime? = null,
        @JsonProperty("statChangeDateTime") val statChangeDateTime: DateTime? = null
    )
}
