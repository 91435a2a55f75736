/*
 * Jackson-mapped page of BJ search results: the list defaults to empty, while page has no default
 * and must always be supplied.
 */
package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.MediaInfo
import kr.co.dalnoria.player.http.model.base.Page

/** POST v1/live/bj_list: BJs found by the search, a page of them. */
class LiveBJListResponse(
    @JsonProperty("list") val list: List<LiveBJInfo> = emptyList(),
    @JsonProperty("page") val page: Page
) : BaseResponse() {
    /**
     * blockService here is a single Boolean, unlike BJInfoResponse.BJInfo, where it is a
     * BlockService with separate post and live flags; media is nullable and defaults to null.
     */
    data class LiveBJInfo(
        @JsonProperty("userIdx") val userIdx: Long = 0,
        @JsonProperty("userId") val userId: String = "",
        @JsonProperty("userNick") val userNick: String = "",
        @JsonProperty("userImg") val userImg: String = "",
        @JsonProperty("isBookmark") val isBookmark: Boolean = false,
        @JsonProperty("media") val media: MediaInfo? = null,
        @JsonProperty("thumbUrl") val thumbUrl: String = "",
        @JsonProperty("scoreMonth") val scoreMonth: Long = 0,
        @JsonProperty("scoreWeek") val scoreWeek: Long = 0,
        @JsonProperty("blockService") val blockService: Boolean = false,
        @JsonProperty("rank") val rank: Int = 0
    )
}
