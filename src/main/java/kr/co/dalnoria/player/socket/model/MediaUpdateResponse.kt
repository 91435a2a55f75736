package kr.co.dalnoria.player.socket.model

import com.fasterxml.jackson.annotation.JsonProperty

/** The broadcast's changed counters: its likes. */
class MediaUpdateResponse(
    @JsonProperty("likeCnt") val likeCnt: Long = 0
)
