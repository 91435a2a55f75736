/*
 * Jackson-mapped list of a BJ's fans; unlike the paged models it has no page field, so the whole
 * list comes in one reply.
 */
package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse
import android.os.Parcelable
import android.os.Parcel

/** POST v1/fan/index: a BJ's fans, by rank. */
class FanInfoResponse(
    @JsonProperty("list") val list: List<FanInfo> = emptyList()
) : BaseResponse() {
    /**
     * FanInfo is a data class, so equality and copy go by all seven fields, rank and fanLevel
     * included, both of which default to 0.
     */
    data class FanInfo(
        @JsonProperty("userIdx") val userIdx: Long = 0,
        @JsonProperty("userId") val userId: String = "",
        @JsonProperty("userNick") val userNick: String = "",
        @JsonProperty("userProfileImg") val userProfileImg: String = "",
        @JsonProperty("userProfileImgHash") val userProfileImgHash: String = "",
        @JsonProperty("fanLevel") val fanLevel: Int = 0,
        @JsonProperty("rank") val rank: Int = 0
    )
}
