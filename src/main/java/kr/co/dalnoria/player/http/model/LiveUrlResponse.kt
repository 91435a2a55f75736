package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse

/** POST v1/live/url: the play list of a room. */
class LiveUrlResponse(
    @JsonProperty("playList") val playList: WatchInfoResponse.PlayList? = null
) : BaseResponse()
