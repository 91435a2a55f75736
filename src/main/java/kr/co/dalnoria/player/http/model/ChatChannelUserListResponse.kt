package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse

/** GET v1/chat/channel_user_list: the users in a chat channel. */
class ChatChannelUserListResponse(
    @JsonProperty("list") val list: List<Map<String, Any?>> = emptyList()
) : BaseResponse()
