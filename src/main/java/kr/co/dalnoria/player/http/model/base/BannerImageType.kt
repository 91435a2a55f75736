/*
 * Banner image action kinds, each mapped to a lowercase JSON string through @JsonProperty.
 */
package kr.co.dalnoria.player.http.model.base

import com.fasterxml.jackson.annotation.JsonProperty

enum class BannerImageType {
    @JsonProperty("view") VIEW,
    @JsonProperty("message") MESSAGE, //팬맨시지
    @JsonProperty("none") NONE,
    @JsonProperty("popup") POPUP,
    @JsonProperty("link") LINK, //외주 링크
    @JsonProperty("play") PLAY, //방송시작
}
