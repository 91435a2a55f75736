package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.MyUserInfo

/** POST v1/member/login and v1/member/social: the member and the notices to show after login. */
class LoginResponse(
    @JsonProperty("userInfo") val userInfo: MyUserInfo? = null,
    @JsonProperty("alert") val alert: List<Alert> = emptyList()
) : BaseResponse() {
    data class Alert(
        @JsonProperty("message") val message: String = "",
        @JsonProperty("url") val url: String = ""
    )
}
