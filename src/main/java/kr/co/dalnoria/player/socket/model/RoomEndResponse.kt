/*
 * Maps a socket message that a room ended into a BaseResponse subtype holding the required room id
 * and a type string.
 */
package kr.co.dalnoria.player.socket.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse

data class RoomEndResponse(
    @JsonProperty(
        required = true,
        value = "roomid"
    ) val roomid: String,
    @JsonProperty(
        required = true,
        value = "type"
    ) val type: String
) : BaseResponse()
