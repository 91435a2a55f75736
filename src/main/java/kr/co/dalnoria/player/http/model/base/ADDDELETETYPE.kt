/*
 * Add or delete choice, serialized to JSON as "add" or "delete".
 */
package kr.co.dalnoria.player.http.model.base

import com.fasterxml.jackson.annotation.JsonProperty

enum class ADDDELETETYPE {
    @JsonProperty("add") ADD,
    @JsonProperty("delete") Delete,
}
