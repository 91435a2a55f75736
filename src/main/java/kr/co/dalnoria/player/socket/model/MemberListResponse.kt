/*
 * Carries a room's member snapshot decoded with Jackson: a user count, the room id, each user's
 * RoomUserInfo, and the time it was updated. It extends BaseResponse directly rather than
 * MemberResponse.
 */
package kr.co.dalnoria.player.socket.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.socket.model.base.RoomUserInfo
import org.joda.time.DateTime

/**
 * Every constructor parameter is required, so decoding fails when any of the four keys is missing
 * instead of leaving a default.
 */
data class MemberListResponse
    constructor(
        @param:JsonProperty(required = true, value = "userCnt") val userCnt: Long,
        @param:JsonProperty(required = true, value = "roomid") val roomid: String,
        @param:JsonProperty(required = true, value = "userList") val userList: List<RoomUserInfo>,
        @param:JsonProperty(required = true, value = "updateTime")
        @param:JsonFormat(
            shape = JsonFormat.Shape.NUMBER, timezone = "Etc/GMT+9"
        )
        val updateTime: DateTime
    ): BaseResponse() {
}
