package kr.co.dalnoria.player.http.model.base

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/** An entry of the home screen's custom lists (gift, watch, bookmark) in v1/main/app_main. */
@Parcelize
data class AppMainInfo(
    @JsonProperty("userIdx") val userIdx: Long? = null,
    @JsonProperty("userId") val userId: String = "",
    @JsonProperty("userNick") val userNick: String = "",
    @JsonProperty("userImg") val userImg: String = "",
    @JsonProperty("isBookmark") val isBookmark: Boolean = false,
    @JsonProperty("media") val media: MediaInfo? = null,
    @JsonProperty("thumbUrl") val thumbUrl: String = "",
    @JsonProperty("isLive") val isLive: Boolean = false,
    @JsonProperty("rank") val rank: Int = 0
) : Parcelable
