package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse

/** GET v1/member/specialChar: the special characters a nickname may use. */
class SpecialCharResponse(
    @JsonProperty("data") val data: List<SpecialCharList>? = null
) : BaseResponse() {
    data class SpecialCharList(
        @JsonProperty("specialChar") val specialChar: String = ""
    )
}
