package kr.co.dalnoria.player.socket.model.base

import com.fasterxml.jackson.annotation.JsonProperty

/** The format of a VIP heart icon's file: a Lottie animation or an image. */
enum class HeartIconVipType {
    @JsonProperty("JSON") JSON,
    @JsonProperty("PNG") PNG,
    @JsonProperty("WebP") WebP
}
