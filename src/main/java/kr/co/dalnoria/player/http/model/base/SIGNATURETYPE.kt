/*
 * Pairs each constant, user or bj, with its JSON string.
 */
package kr.co.dalnoria.player.http.model.base

import com.fasterxml.jackson.annotation.JsonProperty

enum class SIGNATURETYPE(val value: String) {
    @JsonProperty(value = "user") USER("user"),
    @JsonProperty(value = "bj") BJ("bj"),
}
