/*
 * Payment steps named ready and authToken in JSON. There is no value field.
 */
package kr.co.dalnoria.player.http.model.base

import com.fasterxml.jackson.annotation.JsonProperty

enum class GOOGLEPAYMENTTYPE {
    @JsonProperty("ready") READY,
    @JsonProperty("authToken") AUTH_TOKEN
}
