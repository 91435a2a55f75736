package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty

/** One list part of POST v1/main/app_main (sent as JSON text): how many items, and their image size. */
data class ImageResizeRequest(
    @JsonProperty("limit") val limit: Int,
    @JsonProperty("width") val width: Int,
    @JsonProperty("height") val height: Int
)
