package kr.co.dalnoria.player.socket.model

import com.fasterxml.jackson.annotation.JsonProperty

/** A room notice from the chat server (duplicate login, stop, alert, room end): its channel and message. */
open class NewBaseResponse(
    @JsonProperty("channel") val channel: String? = null,
    @JsonProperty("message") val message: String? = null
)
