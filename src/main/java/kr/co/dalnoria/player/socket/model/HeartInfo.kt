package kr.co.dalnoria.player.socket.model

import com.fasterxml.jackson.annotation.JsonProperty

/** The heart a gift line shows: its image and, for an animated heart, its Lottie JSON. */
data class HeartInfo(
    @JsonProperty("image") val image: String? = null,
    @JsonProperty("json") val json: String? = null
)
