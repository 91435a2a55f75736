/*
 * Models the JSON event sent when a member leaves a room, with the same fields and layout as the
 * join event.
 */
package kr.co.dalnoria.player.socket.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.socket.model.base.RoomUserInfo
import org.joda.time.DateTime

/**
 * The NUMBER shape means updateTime is read from a JSON number rather than from a date string.
 */
data class MemberLeaveResponse(

    @JsonProperty(value = "roomid", required = true)
    val roomid : String,

    @JsonProperty(value = "userInfo", required = true)
    val userInfo : RoomUserInfo,

    @JsonProperty(value = "updateTime", required = true)
    @JsonFormat(shape = JsonFormat.Shape.NUMBER, timezone = "Etc/GMT+9")
    val updateTime : DateTime

) : MemberResponse()
