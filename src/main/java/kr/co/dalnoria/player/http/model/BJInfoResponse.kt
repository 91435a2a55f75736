/*
 * Jackson-mapped reply holding a BJ's card and the member's bookmark flag, on top of the
 * BaseResponse envelope; every constructor parameter has a default, so each class can also be
 * built with no arguments.
 */
package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse

/** POST v1/member/bj: a BJ's card (and whether the member bookmarked them). */
class BJInfoResponse(
    @JsonProperty("bjInfo") val bjInfo: BJInfo? = null,
    @JsonProperty("isBookmark") val isBookmark: Boolean = false
) : BaseResponse() {
    /**
     * rank defaults to -1 rather than 0, so a BJInfo built without a rank is distinct from a first
     * place; blockService defaults to null, which is not the same as a BlockService whose two
     * flags are both false.
     */
    data class BJInfo(
        @JsonProperty("idx") val idx: Long = 0,
        @JsonProperty("id") val id: String = "",
        @JsonProperty("nick") val nick: String = "",
        @JsonProperty("thumbUrl") val thumbUrl: String = "",
        @JsonProperty("blockService") val blockService: BlockService? = null,
        @JsonProperty("fanCnt") val fanCnt: Long = 0,
        @JsonProperty("scoreBookmark") val scoreBookmark: Long = 0,
        @JsonProperty("scoreLike") val scoreLike: Long = 0,
        @JsonProperty("rank") val rank: Int = -1,
        @JsonProperty("vipDeco") val vipDeco: Int = 0
    ) {
        /** What the member has blocked of this BJ. */
        data class BlockService(
            @JsonProperty("post") val post: Boolean = false,
            @JsonProperty("live") val live: Boolean = false
        ) : java.io.Serializable
    }
}
