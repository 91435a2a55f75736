package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse

/** GET v1/chat/channel_user_count: how many users a chat channel has. */
class ChannelUserCountResponse(
    @JsonProperty("count") val count: Long = 0
) : BaseResponse()
