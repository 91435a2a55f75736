/*
 * Carries a change to one member of a room, a single RoomUserInfo with the room id and update
 * time, and is typed as a MemberResponse.
 */
package kr.co.dalnoria.player.socket.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.socket.model.base.RoomUserInfo
import org.joda.time.DateTime

data class MemberUpdateResponse
    constructor(
        @param:JsonProperty(required = true, value = "roomid") val roomid: String,
        @param:JsonProperty(required = true, value = "userInfo") val userInfo: RoomUserInfo,
        @param:JsonProperty(required = true, value = "updateTime")
        @param:JsonFormat(
            shape = JsonFormat.Shape.NUMBER, timezone = "Etc/GMT+9"
        )
        val updateTime: DateTime
    ): MemberResponse() {
}
