/*
 * Jackson takes the JSON names only from the annotations, and this enum has no value property.
 */
package kr.co.dalnoria.player.http.model.base

import com.fasterxml.jackson.annotation.JsonProperty

enum class SPONHEARTTYPE {
    @JsonProperty(value = "doosan") DOSAN,
    @JsonProperty(value = "stream") STREAM,
}
