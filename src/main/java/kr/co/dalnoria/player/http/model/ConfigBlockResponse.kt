package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse

/** POST v1/config/block: the blocked words of a kind (chat, nickname, …). */
class ConfigBlockResponse(
    @JsonProperty("words") val words: List<String> = emptyList()
) : BaseResponse()
