package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.MyUserInfo

/** GET v1/member/info: the logged-in member. */
class UserInfoResponse(
    @JsonProperty("userInfo") val userInfo: MyUserInfo? = null
) : BaseResponse()
