package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.ENUMYN

/** POST v1/post/config: who may send the member messages (limitYN, from limitLevel). */
class PostConfigResponse(
    @JsonProperty("limitYN") val limitYN: ENUMYN = ENUMYN.N,
    @JsonProperty("limitLevel") val limitLevel: Int = 0
) : BaseResponse()
