/*
 * Jackson-mapped page of a BJ's notices: the list defaults to empty, while page has no default and
 * must always be supplied.
 */
package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse
import org.joda.time.DateTime
import kr.co.dalnoria.player.http.model.base.Page
import kr.co.dalnoria.player.http.model.base.VOTESTATTYPE

/** POST v1/bj_notice/index: a BJ's notices, a page of them. */
class BJNoticeListResponse(
    @JsonProperty("list") val list: List<BJNoticeInfo> = emptyList(),
    @JsonProperty("page") val page: Page
) : BaseResponse() {
    /**
     * imgMainSrc, voteStat, voteIdx and insertDateTime are nullable with null defaults, so a
     * reader must handle a notice without them; voteStat is read as the VOTESTATTYPE enum and
     * insertDateTime as a Joda DateTime.
     */
    data class BJNoticeInfo(
        @JsonProperty("idx") val idx: Long = 0,
        @JsonProperty("subject") val subject: String = "",
        @JsonProperty("contents") val contents: String = "",
        @JsonProperty("imgMainSrc") val imgMainSrc: String? = null,
        @JsonProperty("voteStat") val voteStat: VOTESTATTYPE? = null,
        @JsonProperty("voteIdx") val voteIdx: Long? = null,
        @JsonProperty("insertDateTime") val insertDateTime: DateTime? = null
    )
}
