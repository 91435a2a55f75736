package kr.co.dalnoria.player.socket.model

import com.fasterxml.jackson.annotation.JsonProperty

/** The room's changed settings: adult only, title, password. */
class NewModifyRoomResponse(
    @JsonProperty("isAdult") val isAdult: Boolean = false,
    @JsonProperty("title") val title: String = "",
    @JsonProperty("isPw") val isPw: Boolean = false
)
