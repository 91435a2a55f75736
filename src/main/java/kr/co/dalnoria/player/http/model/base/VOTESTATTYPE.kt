/*
 * Two states, success and end, that are named in JSON only by their annotations.
 */
package kr.co.dalnoria.player.http.model.base

import com.fasterxml.jackson.annotation.JsonProperty

enum class VOTESTATTYPE {
    @JsonProperty(value = "success") SUCCESS,
    @JsonProperty(value = "end") END,
}
