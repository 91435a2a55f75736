/*
 * Models the JSON reply to leaving a room, holding only the required room id.
 */
package kr.co.dalnoria.player.socket.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse

data class LeaveRoomResponse(

    @JsonProperty(value = "roomid", required = true)
    val roomid : String

) : BaseResponse()
