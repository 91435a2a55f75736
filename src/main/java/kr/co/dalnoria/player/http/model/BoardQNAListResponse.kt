/*
 * Jackson-mapped page of the member's enquiries plus two string-to-string maps for the categories;
 * page has no default, and the list and both maps default to empty.
 */
package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse
import org.joda.time.DateTime
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kr.co.dalnoria.player.http.model.base.Page

/** POST v1/bbs/qna: the member's enquiries, a page of them, and the enquiry categories. */
class BoardQNAListResponse(
    @JsonProperty("list") val list: List<BoardQNAInfo> = emptyList(),
    @JsonProperty("page") val page: Page,
    @JsonProperty("category") val category: Map<String, String> = emptyMap(),
    @JsonProperty("categoryContents") val categoryContents: Map<String, String> = emptyMap()
) : BaseResponse() {
    @Parcelize
    data class BoardQNAInfo(
        @JsonProperty("idx") val idx: Long = 0,
        @JsonProperty("subject") val subject: String = "",
        @JsonProperty("contents") val contents: String = "",
        @JsonProperty("category") val category: String = "",
        @JsonProperty("ans") val ans: String? = null,
        @JsonProperty("isAnswer") val isAnswer: Boolean = false,
        @JsonProperty("imgMainSrc") val imgMainSrc: String? = null,
        @JsonProperty("insertDateTime") val insertDateTime: DateTime = DateTime(0L),
        @JsonProperty("answerDateTime") val answerDateTime: DateTime = DateTime(0L)
    ) : Parcelable
}
