package kr.co.dalnoria.player.socket.model

import com.fasterxml.jackson.annotation.JsonProperty

/** A chat line built from an option (room heart ranking, a layout chat, an animated coin): opt is JSON text. */
class OptChatMessage(
    @JsonProperty("nick") val nick: String = "",
    @JsonProperty("lev") val lev: Int = 0,
    @JsonProperty("rk") val rk: Int = -1,
    @JsonProperty("message") val message: String? = null,
    @JsonProperty("opt") val opt: String? = null,
    @JsonProperty("messageHTML") val messageHTML: String? = null,
    @JsonProperty("ut") val ut: String? = null
)
