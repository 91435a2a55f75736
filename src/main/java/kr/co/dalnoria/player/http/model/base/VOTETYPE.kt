/*
 * Two kinds, live and channel, that are named in JSON only by their annotations.
 */
package kr.co.dalnoria.player.http.model.base

import com.fasterxml.jackson.annotation.JsonProperty

enum class VOTETYPE {
    @JsonProperty(value = "live") LIVE,
    @JsonProperty(value = "channel") CHANNEL,
}
