/*
 * Binds a socket message reporting a room's modified settings into typed Kotlin values through
 * Jackson, keeping the room id at the top level and the full room state in a nested object. Every
 * property except userUp is declared required, and the class extends BaseResponse so it can be
 * handled alongside the other response models.
 */
package kr.co.dalnoria.player.socket.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.ENUMALLYN

/**
 * Each constructor parameter is named explicitly with JsonProperty, so the JSON keys bind by the
 * given value rather than by Kotlin parameter naming.
 */
data class ModifyRoomResponse(
    @JsonProperty(required = true, value = "roomid")
    val roomid: String, @JsonProperty(required = true, value = "data") val data: Data
) : BaseResponse() {

    /**
     * Carries Boolean flags such as isAdult and isPw alongside separate ENUMALLYN fields such as
     * adultYN and passwordYN. Each is read from its own key, and nothing here links one to the
     * other. Counters are Long, and userUp is the only nullable field without required, so it may
     * be absent or null.
     */
    data class Data(
        @JsonProperty(required = true, value = "roomid") val roomid: String,
        @JsonProperty(required = true, value = "category") val category: String,
        @JsonProperty(required = true, value = "title") val title: String,
        @JsonProperty(required = true, value = "desc") val desc: String,
        @JsonProperty(required = true, value = "userLimit") val userLimit: Long,
        @JsonProperty(required = true, value = "isAdult") val isAdult: Boolean,
        @JsonProperty(required = true, value = "isPw") val isPw: Boolean,
        @JsonProperty(required = true, value = "typeCast") val typeCast: String,
        @JsonProperty(required = true, value = "watchLimit") val watchLimit: Long,
        @JsonProperty(required = true, value = "adultYN") val adultYN: ENUMALLYN,
        @JsonProperty(required = true, value = "passwordYN") val passwordYN: ENUMALLYN,
        @JsonProperty(required = true, value = "fanLevel") val fanLevel: Long,
        @JsonProperty(required = true, value = "onAirCoin") val onAirCoin: Long,
        @JsonProperty(required = true, value = "vodYN") val vodYN: ENUMALLYN,
        @JsonProperty(required = true, value = "takeLiveRecom") val takeLiveRecom: Long,
        @JsonProperty(required = true, value = "heart") val heart: Long,
        @JsonProperty(required = true, value = "likeCnt") val likeCnt: Long,
        @JsonProperty(required = true, value = "bookmarkCnt") val bookmarkCnt: Long,
        @JsonProperty(required = true, value = "totalScoreCnt") val totalScoreCnt: Long,
        @JsonProperty(required = true, value = "type") val type: String,
        @JsonProperty(required = true, value = "userId") val userId: String, @JsonProperty(
            required = true,
            value = "userIdx"
        ) val userIdx: Long,
        @JsonProperty(required = true, value = "userNick") val userNick: String, @JsonProperty(
            required = true,
            value = "listDeco"
        ) val listDeco: Long,
        @JsonProperty("userUp") val userUp: String?
    )
}
