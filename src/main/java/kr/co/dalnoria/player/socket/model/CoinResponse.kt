package kr.co.dalnoria.player.socket.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.EXCELHEARTYPYE

/** A heart gift publication: the sender, the hearts, the heart shown and, in a multi-BJ room, the plus/minus target. */
class CoinResponse(
    @JsonProperty("nick") val nick: String = "",
    @JsonProperty("lev") val lev: Int = 0,
    @JsonProperty("rk") val rk: Int = -1,
    @JsonProperty("coin") val coin: Long? = null,
    @JsonProperty("heart") val heart: HeartInfo? = null,
    @JsonProperty("ut") val ut: String? = null,
    @JsonProperty("excelType") val excelType: EXCELHEARTYPYE? = null,
    @JsonProperty("excelNick") val excelNick: String? = null,
    @JsonProperty("heartMessage") val heartMessage: NewChatMessage? = null
)
