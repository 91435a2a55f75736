/*
 * Lists four constants that Jackson reads and writes by their annotated names. Each constant also
 * holds that same string in value.
 */
package kr.co.dalnoria.player.http.model.base

import com.fasterxml.jackson.annotation.JsonProperty

enum class POLICETYPE(val value: String) {
    @JsonProperty(value = "cast") CAST("cast"),
    @JsonProperty(value = "user") USER("user"),
    @JsonProperty(value = "bjNotice") BJNOTICE("bjNotice"),
    @JsonProperty(value = "post") POST("post"),
}
