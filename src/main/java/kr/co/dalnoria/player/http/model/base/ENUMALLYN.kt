/*
 * Y or N flag plus ALL, whose JSON name and value are both empty.
 */
package kr.co.dalnoria.player.http.model.base

import com.fasterxml.jackson.annotation.JsonProperty

enum class ENUMALLYN(val value : String) {
    @JsonProperty("Y") Y("Y"),
    @JsonProperty("N") N("N"),
    @JsonProperty("") ALL(""),
}
