/*
 * String codes kept in value, with no @JsonProperty names unlike its neighbours.
 */
package kr.co.dalnoria.player.http.model.base

enum class FANEXCPTTYPE(val value : String) {
    N("N"),
    ONE("1"),
    TWO("2"),
    THREE("3"),
    FOUR("4"),
    FIVE("5"),
    FAN("fan")
}
