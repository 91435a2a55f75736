package kr.co.dalnoria.player.socket.model

import com.fasterxml.jackson.annotation.JsonProperty

/** The mission a mission publication is about. */
open class MissionBaseResponse(
    @JsonProperty("missionIdx") val missionIdx: Long? = null
)
