/*
 * Plus or minus direction, with the same lowercase word as JSON name and value.
 */
package kr.co.dalnoria.player.http.model.base

import com.fasterxml.jackson.annotation.JsonProperty

enum class EXCELHEARTYPYE(val value: String) {
    @JsonProperty("plus") Plus("plus"),
    @JsonProperty("minus") Minus("minus"),
}
