package kr.co.dalnoria.player.socket.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.socket.model.base.HeartIconVipType

/** A VIP heart icon to show over the player: ml for full screen, mp for portrait. */
class HeartIconVipResponse(
    @JsonProperty("ml") val ml: Info,
    @JsonProperty("mp") val mp: Info
) {
    /** The icon's file, its format and how many seconds it shows. */
    class Info(
        @JsonProperty("url") val url: String = "",
        @JsonProperty("type") val type: HeartIconVipType = HeartIconVipType.PNG,
        @JsonProperty("sec") val sec: Int = 0
    )
}
