/*
 * Jackson-mapped push and alarm settings of the member; config is nullable and defaults to null,
 * and Config is Parcelable so it can be passed between Android components.
 */
package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kr.co.dalnoria.player.http.model.base.ENUMYN

/** GET v1/noti/config: the member's push and alarm settings. */
class ConfigPushResponse(
    @JsonProperty("config") val config: Config? = null
) : BaseResponse() {
    /**
     * All eleven flags are ENUMYN values; every one defaults to Y except eventNightlyYN, which
     * defaults to N, and each kind (bjLive, bjNotice, post, gift, event) keeps its push flag and
     * its alarm flag separately.
     */
    @Parcelize
    data class Config(
        @JsonProperty("bjLivePushYN") val bjLivePushYN: ENUMYN = ENUMYN.Y,
        @JsonProperty("bjLiveAlarmYN") val bjLiveAlarmYN: ENUMYN = ENUMYN.Y,
        @JsonProperty("bjNoticePushYN") val bjNoticePushYN: ENUMYN = ENUMYN.Y,
        @JsonProperty("bjNoticeAlarmYN") val bjNoticeAlarmYN: ENUMYN = ENUMYN.Y,
        @JsonProperty("postPushYN") val postPushYN: ENUMYN = ENUMYN.Y,
        @JsonProperty("postAlarmYN") val postAlarmYN: ENUMYN = ENUMYN.Y,
        @JsonProperty("giftPushYN") val giftPushYN: ENUMYN = ENUMYN.Y,
        @JsonProperty("giftAlarmYN") val giftAlarmYN: ENUMYN = ENUMYN.Y,
        @JsonProperty("eventPushYN") val eventPushYN: ENUMYN = ENUMYN.Y,
        @JsonProperty("eventAlarmYN") val eventAlarmYN: ENUMYN = ENUMYN.Y,
        @JsonProperty("eventNightlyYN") val eventNightlyYN: ENUMYN = ENUMYN.N
    ) : Parcelable
}
