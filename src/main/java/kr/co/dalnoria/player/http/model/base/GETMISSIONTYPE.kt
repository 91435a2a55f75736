/*
 * Mission list scope, all or my, with matching JSON name and value.
 */
package kr.co.dalnoria.player.http.model.base

import com.fasterxml.jackson.annotation.JsonProperty

enum class GETMISSIONTYPE(val value : String) {
    @JsonProperty("all") ALL("all"),
    @JsonProperty("my") MY("my"),
}
