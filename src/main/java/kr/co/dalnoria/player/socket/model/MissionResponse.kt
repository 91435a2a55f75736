package kr.co.dalnoria.player.socket.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.socket.model.base.MISSIONCHATTYPE

/** A mission publication (type "Mission"): what happened (missionType), and its details as JSON text. */
class MissionResponse(
    @JsonProperty("missionType") val type: MISSIONCHATTYPE = MISSIONCHATTYPE.ETC,
    @JsonProperty("data") val data: String = "{}"
)
