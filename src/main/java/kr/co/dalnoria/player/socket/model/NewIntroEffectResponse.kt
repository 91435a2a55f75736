package kr.co.dalnoria.player.socket.model

import com.fasterxml.jackson.annotation.JsonProperty

/** A user's entrance effect as the chat server sends it: the user, the effect ids and the fan standing. */
class NewIntroEffectResponse(
    @JsonProperty("id") val id: String? = null,
    @JsonProperty("idx") val idx: Long = 0,
    @JsonProperty("nk") val nk: String? = null,
    @JsonProperty("ie") val ie: Int? = null,
    @JsonProperty("vie") val vie: Int? = null,
    @JsonProperty("fanName") val fanName: String = "",
    @JsonProperty("lev") val lev: Int = 0,
    @JsonProperty("rk") val rk: Int = -1
)
