package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse
import org.joda.time.DateTime
import kr.co.dalnoria.player.http.model.base.Page

/** POST v1/block/index: the users the member blocked, a page of them. */
class BlockListResponse(
    @JsonProperty("list") val list: List<BlockUser> = emptyList(),
    @JsonProperty("page") val page: Page
) : BaseResponse() {
    data class BlockUser(
        @JsonProperty("idx") val idx: Long = 0,
        @JsonProperty("toUserIdx") val toUserIdx: Long = 0,
        @JsonProperty("toUserId") val toUserId: String = "",
        @JsonProperty("toUserNick") val toUserNick: String = "",
        @JsonProperty("insertDateTime") val insertDateTime: DateTime? = null,
        @JsonProperty("type") val type: String = "",
        @JsonProperty("expDateTime") val expDateTime: DateTime? = null
    ) : java.io.Serializable {
        /** The blocked member and the kind of block, as the block list shows them. */
        val userIdx: Long get() = toUserIdx
        val userId: String get() = toUserId
        val userNick: String get() = toUserNick
        val typeHuman: String get() = if (expDateTime == null) "영구 차단" else "기간 차단"
    }
}
