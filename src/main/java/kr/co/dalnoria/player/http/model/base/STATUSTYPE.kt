/*
 * Four status constants, where each annotated JSON name equals the constant's value.
 */
package kr.co.dalnoria.player.http.model.base

import com.fasterxml.jackson.annotation.JsonProperty

enum class STATUSTYPE(val value: String) {
    @JsonProperty(value = "all_test") ALL_TEST("all_test"),
    @JsonProperty(value = "new_test") NEW_TEST("new_test"),
    @JsonProperty(value = "new") NEW("new"),
    @JsonProperty(value = "old") OLD("old"),
}
