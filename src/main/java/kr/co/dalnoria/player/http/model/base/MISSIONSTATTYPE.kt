/*
 * Mission states, each read from and written to JSON as its lowercase name. The value field holds
 * the same string.
 */
package kr.co.dalnoria.player.http.model.base

import com.fasterxml.jackson.annotation.JsonProperty

enum class MISSIONSTATTYPE(val value : String) {
    @JsonProperty("success") SUCCESS("success"),
    @JsonProperty("wait") WAIT("wait"),
    @JsonProperty("fail") FAIL("fail"),
    @JsonProperty("running") RUNNING("running"),
    @JsonProperty("cancel") CANCEL("cancel"),
    @JsonProperty("pending") PENDING("pending"),
}
