/*
 * Two constants, check and send, that each keep their JSON string in value.
 */
package kr.co.dalnoria.player.http.model.base

import com.fasterxml.jackson.annotation.JsonProperty

enum class SUBSCMESSAGETYPE(val value: String) {
    @JsonProperty(value = "check") CHECK("check"),
    @JsonProperty(value = "send") SEND("send"),
}
