/*
 * Jackson-mapped page of a ranking list: each CacheMediaInfo carries a BJ's scores, current and
 * previous rank and an optional MediaInfo, and AppMainResponse reuses the same CacheMediaInfo for
 * its bjRank list.
 */
package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.MediaInfo
import kr.co.dalnoria.player.http.model.base.Page

/** POST v1/live/cache: a ranking list (by type), a page of it, each BJ with their scores and live room. */
class CacheListResponse(
    @JsonProperty("list") val list: List<CacheMediaInfo> = emptyList(),
    @JsonProperty("page") val page: Page
) : BaseResponse() {
    /**
     * insertDateTime is a nullable Long and lastUpdateTime a plain String, unlike the Joda
     * DateTime fields of the other models, so neither is parsed as a date here; rankingNumber and
     * preRankingNumber both default to 0, and media to null.
     */
    data class CacheMediaInfo(
        @JsonProperty("userIdx") val userIdx: Long = 0,
        @JsonProperty("userId") val userId: String = "",
        @JsonProperty("userNick") val userNick: String = "",
        @JsonProperty("userImg") val userImg: String = "",
        @JsonProperty("isBookmark") val isBookmark: Boolean = false,
        @JsonProperty("scoreTotal") val scoreTotal: Long = 0,
        @JsonProperty("scoreWatch") val scoreWatch: Long = 0,
        @JsonProperty("scoreLike") val scoreLike: Long = 0,
        @JsonProperty("scoreSpon") val scoreSpon: Long = 0,
        @JsonProperty("rankingNumber") val rankingNumber: Int = 0,
        @JsonProperty("preRankingNumber") val preRankingNumber: Int = 0,
        @JsonProperty("media") val media: MediaInfo? = null,
        @JsonProperty("insertDateTime") val insertDateTime: Long? = null,
        @JsonProperty("lastUpdateTime") val lastUpdateTime: String = ""
    )
}
