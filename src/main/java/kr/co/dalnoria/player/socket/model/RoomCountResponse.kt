/*
 * Maps a socket message giving a room's user counts (total, guest and logged-in) into a
 * BaseResponse subtype, with all four fields required.
 */
package kr.co.dalnoria.player.socket.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse

data class RoomCountResponse(
    @JsonProperty(
        required = true,
        value = "roomid"
    ) val roomid: String,
    @JsonProperty(required = true, value = "userCnt") val userCnt: Long,
    @JsonProperty(
        required = true,
        value = "guestUserCnt"
    ) val guestUserCnt: Long,
    @JsonProperty(required = true, value = "loginUserCnt") val loginUserCnt: Long
) : BaseResponse()
