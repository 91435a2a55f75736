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
        @JsonProperty("insertDateTime") val insertDateTime: DateTime? = null
    )
}
