package kr.co.dalnoria.player.socket.model

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonProperty

/** A mission added, supported or achieved: who, with how many hearts, the mission's title and its heart. */
class MissionChatResponse(
    missionIdx: Long? = null,
    @JsonProperty("nick") @JsonAlias("nk") val nick: String = "",
    @JsonProperty("lev") val lev: Int = 0,
    @JsonProperty("rk") val rk: Int = -1,
    @JsonProperty("coin") val coin: Long? = null,
    @JsonProperty("title") val title: String? = null,
    @JsonProperty("ut") val ut: String? = null,
    @JsonProperty("image") val image: String? = null,
    @JsonProperty("json") val json: String? = null
) : MissionBaseResponse(missionIdx)
