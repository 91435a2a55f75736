/*
 * Holds one push payload whose JsonProperty names fix the keys of the JSON written by
 * FirebaseMessagingService and read by FcmWorker; webViewYN defaults to N when the constructor
 * gets no value.
 */
package kr.co.dalnoria.player.fcm

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.ENUMYN

data class PushNotification(
    @JsonProperty("style") val style: String,
    @JsonProperty("action") val action: String,
    @JsonProperty("userIdx") val userIdx : Long?,
    @JsonProperty("content_title") val content_title: String,
    @JsonProperty("content_text") val content_text: String,
    @JsonProperty("imageUrl") val imageUrl: String?,
    @JsonProperty("webUrl") val webUrl : String?,
    @JsonProperty("webMobileUrl") val webMobileUrl : String?,
    @JsonProperty("webViewTitle") val webViewTitle : String?,
    @JsonProperty("webViewYN") val webViewYN : ENUMYN = ENUMYN.N,
)
