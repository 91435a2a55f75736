/*
 * Pairs the on and off states with their JSON strings.
 */
package kr.co.dalnoria.player.http.model.base

import com.fasterxml.jackson.annotation.JsonProperty

enum class ONOFFTYPE(val value: String) {
    @JsonProperty(value = "on") ON("on"),
    @JsonProperty(value = "off") OFF("off"),
}
