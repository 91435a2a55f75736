package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse

/** POST v1/live/room_rank: a room's viewers by hearts given. */
class RoomRankResponse(
    @JsonProperty("list") val list: List<FanInfoResponse.FanInfo> = emptyList()
) : BaseResponse()
