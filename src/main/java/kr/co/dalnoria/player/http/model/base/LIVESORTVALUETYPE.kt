/*
 * Sort orders for a live list. JSON name and value always match, so NEWBJ is newBj.
 */
package kr.co.dalnoria.player.http.model.base

import com.fasterxml.jackson.annotation.JsonProperty

enum class LIVESORTVALUETYPE(val value : String) {
    @JsonProperty("hot") HOT("hot"),
    @JsonProperty("new") NEW("new"),
    @JsonProperty("user") USER("user"),
    @JsonProperty("newBj") NEWBJ("newBj"); // 최신 BJ
}
