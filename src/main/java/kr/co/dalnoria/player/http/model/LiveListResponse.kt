package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.MediaInfo
import kr.co.dalnoria.player.http.model.base.Page

/** POST v1/live/index: live rooms, a page of them (also the live search). */
class LiveListResponse(
    @JsonProperty("list") val list: List<MediaInfo> = emptyList(),
    @JsonProperty("page") val page: Page
) : BaseResponse()
