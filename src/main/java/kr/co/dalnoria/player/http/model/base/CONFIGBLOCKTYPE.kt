package kr.co.dalnoria.player.http.model.base

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each value repeats its JSON name, so callers can get the raw string.
 */
enum class CONFIGBLOCKTYPE(val value : String) {
    @JsonProperty("ad") AD("ad"), //광고차단
    @JsonProperty("block") BLOCK("block"), //특정 사용자 채팅 차단
    @JsonProperty("all") ALL("all"), //전체 채팅 차단
}
