package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.MediaInfo
import kr.co.dalnoria.player.http.model.base.AppMainInfo

/** POST v1/main/app_main: the home screen's lists. */
class AppMainResponse(
    @JsonProperty("liveCustomListGift") val liveCustomListGift: List<AppMainInfo> = emptyList(),
    @JsonProperty("liveCustomListWatch") val liveCustomListWatch: List<AppMainInfo> = emptyList(),
    @JsonProperty("liveCustomListBookmark") val liveCustomListBookmark: List<AppMainInfo> = emptyList(),
    @JsonProperty("newBjList") val newBjList: List<MediaInfo> = emptyList(),
    @JsonProperty("popularList") val popularList: List<MediaInfo> = emptyList(),
    @JsonProperty("recommend") val recommend: List<MediaInfo> = emptyList(),
    @JsonProperty("bjRank") val bjRank: List<CacheListResponse.CacheMediaInfo> = emptyList()
) : BaseResponse()
