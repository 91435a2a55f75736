package kr.co.dalnoria.player.socket.model.base

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

/** What a mission publication tells: a mission added, hearts added, achieved, the missions shown or hidden. */
enum class MISSIONCHATTYPE {
    @JsonProperty("ADD") ADD,
    @JsonProperty("SPON") SPON,
    @JsonProperty("SUCCESS") SUCCESS,
    @JsonProperty("ON") ON,
    @JsonProperty("OFF") OFF,
    @JsonEnumDefaultValue @JsonProperty("ETC") ETC
}
