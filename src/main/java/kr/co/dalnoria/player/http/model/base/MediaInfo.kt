package kr.co.dalnoria.player.http.model.base

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * A live room as the list and info endpoints give it (v1/live/index, v1/live/info, v1/main/app_main, …):
 * its code, its BJ, its counts and how it is shown.
 */
@Parcelize
data class MediaInfo(
    @JsonProperty("code") val code: String = "",
    @JsonProperty("userIdx") val userIdx: Long = 0,
    @JsonProperty("userId") val userId: String = "",
    @JsonProperty("userNick") val userNick: String = "",
    @JsonProperty("userImg") val userImg: String = "",
    @JsonProperty("title") val title: String = "",
    @JsonProperty("thumbUrl") val thumbUrl: String = "",
    @JsonProperty("ivsThumbnail") val ivsThumbnail: String? = null,
    @JsonProperty("quality") val quality: Int? = null,
    @JsonProperty("type") val type: String = "",
    @JsonProperty("liveType") val liveType: String? = null,
    @JsonProperty("browser") val browser: String = "",
    @JsonProperty("isAdult") val isAdult: Boolean = false,
    @JsonProperty("isPw") val isPw: Boolean = false,
    @JsonProperty("isFan") val isFan: Boolean = false,
    @JsonProperty("isNeedHeart") val isNeedHeart: Boolean = false,
    @JsonProperty("isBookmark") val isBookmark: Boolean = false,
    @JsonProperty("user") val user: Int = 0,
    @JsonProperty("userLimit") val userLimit: Int = 0,
    @JsonProperty("playCnt") val playCnt: Int = 0,
    @JsonProperty("likeCnt") val likeCnt: Int = 0,
    @JsonProperty("heart") val heart: Long = 0,
    @JsonProperty("fanLevel") val fanLevel: Int = 0,
    @JsonProperty("rank") val rank: Int = 0,
    @JsonProperty("listUp") val listUp: String? = null,
    @JsonProperty("listDeco") val listDeco: Int? = null,
    @JsonProperty("newBjYN") val newBjYN: ENUMYN = ENUMYN.N,
    @JsonProperty("bjAnni") val bjAnni: BjAnni? = null,
    @JsonProperty("startTime") val startTime: DateTime = DateTime(0L)
) : Parcelable {
    /** The BJ's anniversary badge: its kind ("start"), unit ("year" or days) and count. */
    @Parcelize
    data class BjAnni(
        @JsonProperty("type") val type: String = "",
        @JsonProperty("unit") val unit: String = "",
        @JsonProperty("days") val days: Int = 0
    ) : Parcelable
}
