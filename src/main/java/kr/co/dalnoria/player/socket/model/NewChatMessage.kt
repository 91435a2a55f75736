package kr.co.dalnoria.player.socket.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.http.model.base.EXCELHEARTYPYE
import kr.co.dalnoria.player.socket.model.base.MISSIONCHATTYPE
import kr.co.dalnoria.player.socket.model.base.RoomUserInfo
import kr.co.dalnoria.player.socket.model.base.ShortUserInfo
import org.joda.time.DateTime

/**
 * One line of the room's chat: a publication of the chat server (type chatter/bj/manager/SponCoin/…
 * with the sender's id, idx, nk, sex, fan lev and rk) or a line the client makes (notices, room
 * events). userInfo is filled from the sender's fields once the message is accepted.
 */
class NewChatMessage(
    @JsonProperty("type") eventType: String? = null,
    @JsonProperty("message") chatMessage: String? = null,
    @JsonProperty("messageHTML") var messageHTML: String? = "",
    @JsonProperty("idx") var idx: Long = 0,
    @JsonProperty("hide") var hide: Boolean? = false
) {
    @JsonProperty("type") var type: String? = eventType
    @JsonProperty("message") var message: String? = chatMessage
    var name: String? = null
    var siteChat: String? = null
    var channel: String? = null
    var roomid: String? = null
    var id: String = ""
    var nk: String = ""
    var sex: RoomUserInfo.SEX = RoomUserInfo.SEX.UNKNOWN
    var ndc: Int = 0
    var vdc: Int = 0
    var lev: Int = 0
    var rk: Int = -1
    var ut: String? = null
    var coin: Long? = null
    var heart: HeartInfo? = null
    var opt: String? = null
    var muteTime: DateTime? = null
    var freezeManagerExcpt: String? = null
    var freezeFanExcpt: String? = null
    var title: String? = null
    @JsonIgnore var excelType: EXCELHEARTYPYE? = null
    @JsonIgnore var heartMessage: NewChatMessage? = null
    var shortUserInfo: ShortUserInfo? = null

    @JsonIgnore var userInfo: RoomUserInfo? = null
    @JsonIgnore var missionType: MISSIONCHATTYPE? = null
    @JsonIgnore var frontMessage: String = ""
    @JsonIgnore var backMessage: String = ""
    var whisper: ENUMYN? = null
}
