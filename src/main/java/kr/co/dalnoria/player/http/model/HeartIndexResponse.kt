package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse

/** POST v1/heart/index: the heart icons of a BJ's room, by heart count or range ("10~49"). */
class HeartIndexResponse(
    @JsonProperty("info") val info: HeartIconInfo? = null
) : BaseResponse() {
    data class HeartIconInfo(
        @JsonProperty("oneBj") val oneBj: Map<Long, Info> = emptyMap(),
        @JsonProperty("oneUser") val oneUser: Map<Long, Info> = emptyMap(),
        @JsonProperty("rangeBj") val rangeBj: Map<String, Info> = emptyMap(),
        @JsonProperty("one") val one: Map<Long, Info> = emptyMap(),
        @JsonProperty("range") val range: Map<String, Info> = emptyMap(),
        @JsonProperty("onceCoin") val onceCoin: Map<Long, Info> = emptyMap(),
        @JsonProperty("default") val default: Info = Info()
    ) {
        /** An icon: its animation (Lottie JSON address) and its still image. */
        data class Info(
            @JsonProperty("json") val json: String? = null,
            @JsonProperty("image") val image: String = ""
        )
    }
}
