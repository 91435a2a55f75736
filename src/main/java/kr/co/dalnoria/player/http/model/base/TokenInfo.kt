/*
 * Holds a token, its expiry as a Long and its type, each marked required in the JSON. Unlike
 * MediaOffInfo and Page, it is not Parcelable.
 */
package kr.co.dalnoria.player.http.model.base

import com.fasterxml.jackson.annotation.JsonProperty

data class TokenInfo(
    @JsonProperty(
        value = "token",
        required = true
    ) val token: String,
    @JsonProperty(
        value = "tokenExpire",
        required = true
    ) val tokenExpire: Long,
    @JsonProperty(
        value = "tokenType",
        required = true
    ) val tokenType: String
)
