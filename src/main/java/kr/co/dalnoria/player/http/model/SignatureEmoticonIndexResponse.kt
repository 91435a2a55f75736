/*
 * Jackson maps the emoticon list; each entry's stat becomes a STAT constant through the lowercase
 * names declared on the constants.
 */
package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse

/** GET v1/signature_emoticon/index: the member's signature emoticons and their review state. */
class SignatureEmoticonIndexResponse(
    @JsonProperty("list") val list: List<SignatureEmoticonInfo> = emptyList()
) : BaseResponse() {
    /**
     * Only these four lowercase wire strings map to constants. Any other string fails to bind
     * unless the mapper is set to allow it.
     */
    enum class STAT {
        @JsonProperty("ready") READY,
        @JsonProperty("accept") ACCEPT,
        @JsonProperty("reject") REJECT,
        @JsonProperty("cancel") CANCEL
    }

    /**
     * When "stat" is absent, the entry reads as READY.
     */
    data class SignatureEmoticonInfo(
        @JsonProperty("idx") val idx: Long = 0,
        @JsonProperty("img") val img: String = "",
        @JsonProperty("heart") val heart: Int = 0,
        @JsonProperty("stat") val stat: STAT = STAT.READY,
        @JsonProperty("statHuman") val statHuman: String = ""
    )
}
