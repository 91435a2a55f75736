package kr.co.dalnoria.player.socket.model

import com.fasterxml.jackson.annotation.JsonProperty

/** Tells the client to refresh its chat token; func says why ("ManagerOn", "ManagerOff"). */
class WebSocketRefreshTokenResponse(
    @JsonProperty("channel") val channel: String? = null,
    @JsonProperty("func") val func: String? = null
)
