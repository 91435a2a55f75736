package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty

/** One list part of POST v1/main/app_main (sent as JSON text): the size and cut ("crop") of its images. */
data class ImageResizeRequest(
    @JsonProperty("width") val width: Int,
    @JsonProperty("height") val height: Int,
    @JsonProperty("imageResize") val imageResize: String
)
