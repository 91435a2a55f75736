/*
 * Y/N flag whose JSON name and value are the same letter.
 */
package kr.co.dalnoria.player.http.model.base

import com.fasterxml.jackson.annotation.JsonProperty

enum class ENUMYN(val value : String) {
    @JsonProperty("Y") Y("Y"),
    @JsonProperty("N") N("N"),
}
