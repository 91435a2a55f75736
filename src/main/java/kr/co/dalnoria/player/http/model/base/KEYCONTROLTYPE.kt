/*
 * Three modes, default, cv and any, each with identical JSON name and value string.
 */
package kr.co.dalnoria.player.http.model.base

import com.fasterxml.jackson.annotation.JsonProperty

enum class KEYCONTROLTYPE(val value : String) {
    @JsonProperty("default") DEFAULT("default"),
    @JsonProperty("cv") CV("cv"),
    @JsonProperty("any") ANY("any"),
}
