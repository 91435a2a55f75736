package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.ONOFFTYPE
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.MediaInfo
import android.os.Parcelable
import android.os.Parcel

/**
 * POST v1/live/play: what watching a room needs: its media and play list, the chat server and
 * tokens, the member's fan state in the room, and the room's live state (rank, freeze, vote, …).
 */
class WatchInfoResponse(
    @JsonProperty("media") val media: MediaInfo = MediaInfo(),
    @JsonProperty("playList") val playList: PlayList? = null,
    @JsonProperty("playMode") val playMode: String? = null,
    @JsonProperty("html5") val html5: String? = null,
    @JsonProperty("isBookmark") val isBookmark: Boolean = false,
    @JsonProperty("token") val token: String = "",
    @JsonProperty("roomInfo") val roomInfo: String = "",
    @JsonProperty("chatServer") val chatServer: ChatServer = ChatServer(),
    @JsonProperty("fan") val fan: FanInfo = FanInfo(),
    @JsonProperty("fanList") val fanList: List<FanInfoResponse.FanInfo> = emptyList(),
    @JsonProperty("eventRank") val eventRank: List<Map<String, Any?>> = emptyList(),
    @JsonProperty("roomFreezeInfo") val roomFreezeInfo: Map<String, Any?>? = null,
    @JsonProperty("roomBlindInfo") val roomBlindInfo: Map<String, Any?>? = null,
    @JsonProperty("banUserList") val banUserList: List<Long> = emptyList(),
    @JsonProperty("adultOut") val adultOut: Boolean = false,
    @JsonProperty("vipDeco") val vipDeco: Map<String, Any?>? = null,
    @JsonProperty("enterChat") val enterChat: List<EnterChat>? = null,
    @JsonProperty("excelBroadcast") val excelBroadcast: ExcelBroadcast? = null,
    @JsonProperty("voteInfo") val voteInfo: VoteGetResponse.Data? = null,
    @JsonProperty("mission") val mission: List<UserGetMissionResponse.Mission> = emptyList()
) : BaseResponse() {
    /** The chat server's time and the member's chat token. */
    data class ChatServer(
        @JsonProperty("t") val t: Long = 0,
        @JsonProperty("token") val token: String = ""
    )

    /** The room's streams: one per quality name. */
    data class PlayList(
        @JsonProperty("list") val list: List<PlayInfo> = emptyList()
    ) {
        data class PlayInfo(
            @JsonProperty("name") val name: String = "",
            @JsonProperty("url") val url: String = "",
            @JsonProperty("isIvs") val isIvs: Boolean = false
        )
    }

    /** The member's fan state in the room (written into SocketVm.RoomInfo's parcel). */
    data class FanInfo(
        @JsonProperty("isFan") val isFan: Boolean = false,
        @JsonProperty("fanLevel") val fanLevel: Int = 0,
        @JsonProperty("fanName") val fanName: String = ""
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isFan) 1 else 0)
            parcel.writeInt(fanLevel)
            parcel.writeString(fanName)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<FanInfo> {
            override fun createFromParcel(parcel: Parcel) = FanInfo(parcel.readInt() != 0, parcel.readInt(), parcel.readString()!!)
            override fun newArray(size: Int): Array<FanInfo?> = arrayOfNulls(size)
        }
    }

    /** A greeting shown when a user of a kind enters the chat. */
    data class EnterChat(
        @JsonProperty("type") val type: String = "",
        @JsonProperty("message") val message: String = ""
    )

    /** A joint ("excel") broadcast and the BJs in it. */
    data class ExcelBroadcast(
        @JsonProperty("bjList") val bjList: List<BjListInfo> = emptyList(),
        @JsonProperty("stat") val stat: ONOFFTYPE = ONOFFTYPE.OFF,
        @JsonProperty("minCoin") val minCoin: Long = 0
    )

    data class BjListInfo(
        @JsonProperty("userIdx") val userIdx: Long = 0,
        @JsonProperty("userId") val userId: String = "",
        @JsonProperty("userNick") val userNick: String = ""
    ) {
        @get:JsonIgnore val i: Long get() = userIdx
        @get:JsonIgnore val n: String get() = userNick
    }
}
