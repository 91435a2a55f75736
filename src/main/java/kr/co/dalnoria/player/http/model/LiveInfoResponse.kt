package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.MediaInfo

/** GET v1/live/info: a BJ's live room. */
class LiveInfoResponse(
    @JsonProperty("media") val media: MediaInfo? = null
) : BaseResponse()
