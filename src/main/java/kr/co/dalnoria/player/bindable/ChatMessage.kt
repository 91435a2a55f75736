/*
 * Wraps one socket chat message so data binding can show it, and derives display values from it:
 * the sender's id and name, role checks, a gift title, a text color and a background drawable.
 * Almost every decision branches on messageType(), which turns a null type into an empty string.
 * The message's opt string is parsed on first access with a shared Jackson mapper, either as a
 * LayoutOpt or as a list of RoomRank, and the result is cached in private fields.
 * normalizedMessage and nickDeco are taken once at construction, so assigning a new message later
 * does not refresh them or the cached parses.
 */
package kr.co.dalnoria.player.bindable

import androidx.databinding.BaseObservable
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.json.JsonMapper
import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.socket.model.NewChatMessage
import kr.co.dalnoria.player.socket.model.base.RoomUserInfo
import kr.co.dalnoria.player.utility.HeartLoader
import kr.co.dalnoria.player.R

class ChatMessage(var message: NewChatMessage) : BaseObservable()
{

    data class MemberKickOutOpt(
        @JsonProperty("id")
        val id: String,
        @JsonProperty("nick")
        val nick: String,
        @JsonProperty("idx")
        val idx: String
    )

    data class RoomRank(
            @JsonProperty(required = true, value = "userIdx")
            val userIdx: Long,
            @JsonProperty(required = true, value = "userId")
            val userId: String,
            @JsonProperty(required = true, value = "userNick")
            val userNick: String,
            @JsonProperty(required = true, value = "totalCoin")
        val totalCoin: Int
    ) {
        /**
         * Two ranks are equal only when all four fields match, so the generated hashCode, built
         * from the same fields, stays consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as RoomRank

            if (userIdx != other.userIdx) return false
            if (userId != other.userId) return false
            if (userNick != other.userNick) return false

            return totalCoin == other.totalCoin
        }
    }

    data class LayoutOpt(
        @JsonProperty(value = "layout", required = true)
        val layout: LayoutColor,
        @JsonProperty(value = "contents", required = false)
        val contents: Contents?
    ) {

        data class Contents(
                @JsonProperty(value = "image", required = true)
                val image: String,
                @JsonProperty(value = "json", required = false)
                val json: String?,
                @JsonProperty(value = "width", required = true)
                val width: Int,
                @JsonProperty(value = "height", required = true)
                val height: Int
        )

        data class LayoutColor(
                @JsonProperty(value = "black")
                val black: Header,
                @JsonProperty(value = "white")
                val white: Header = Header()
        ) {
            /**
             * The no-arg constructors give empty defaults: a Header with three null items and an
             * empty fontColor, and an ItemInfo with an empty img and zero size. LayoutColor uses
             * an empty Header as the default for white.
             */
            data class Header(
                @JsonProperty(value = "header")
                val header: ItemInfo?,
                @JsonProperty(value = "middle")
                val middle: ItemInfo?,
                @JsonProperty(value = "footer")
                val footer: ItemInfo?,
                @JsonProperty("fontColor")
                val fontColor: String
            ) {
                data class ItemInfo(
                    @JsonProperty(value = "img")
                    val img: String,
                    @JsonProperty(value = "width")
                    val width: Int,
                    @JsonProperty(value = "height")
                    val height: Int
                ) {
                    constructor(): this("", 0, 0)
                }
                constructor(): this(null, null, null, "")
            }
        }
    }

    /**
     * Holds the parsed opt list for roomRankList; null means it has not been parsed yet.
     */
    private var roomRanks: List<RoomRank>? = null
    var memberKickOutOpt: MemberKickOutOpt? = null
        private set

    var layoutOpt: LayoutOpt? = null
        private set

    fun senderId(): String {
        // Admin and police messages all report the same fixed id. A WorldMsg with shortUserInfo
        // takes its id from there, other messages take it from userInfo, and a null id becomes an
        // empty string.
        return if(isAdminChat() || isPolice()) {
            "police"
        } else {
            if(messageType() == "WorldMsg" && message.shortUserInfo != null) {
                message.shortUserInfo?.id
            } else {
                message.userInfo?.id
            }
        } ?: ""
    }

    fun senderName(): String {
        return if(isAdminChat()) {
            "운영팀"
        } else if(isPolice()) {
            "폴리스"
        } else {
            // This reads message.type directly, but the result matches messageType(), because a
            // null type never equals "WorldMsg".
            if(message.type == "WorldMsg" && message.shortUserInfo != null) {
                message.shortUserInfo?.nick
            } else {
                message.userInfo?.nick
            }
        } ?: ""
    }

    fun senderSex(): RoomUserInfo.SEX {
        return message.userInfo?.sex ?: RoomUserInfo.SEX.UNKNOWN
    }

    fun fanLevel(): Int {
        // Returns -1 when there is no userInfo or no fan entry, so callers can tell "no fan level"
        // apart from level 0.
        return message.userInfo?.fan?.level ?: -1
    }

    fun messageType(): String {
        return message.type ?: ""
    }

    val coinValue: Long
        get() = message.coin ?: 0L

    val isSponCoin: Boolean
        get() = messageType() == "SponCoin"

    val isItemCoin: Boolean
        get() = messageType() == "ItemCoin"

    fun isRoomMaster(): Boolean {
        // A message counts as from the room master if any of three sources says so: the userInfo
        // flag, the message type, or the ut field. isManager follows the same pattern.
        return message.userInfo?.isRoomMaster == ENUMYN.Y || messageType() == "bj" || message.ut == "bj"
    }

    fun isManager(): Boolean {
        return message.userInfo?.isManager == ENUMYN.Y || messageType() == "manager" || message.ut == "manager"
    }

    fun isPolice(): Boolean {
        return messageType() == "PoliceChat" || messageType() == "police"
    }

    fun isAdminChat(): Boolean {
        return messageType() == "AdminChat" || messageType() == "admin"
    }

    fun isChatter(): Boolean {
        // Manager and bj types also count as chatter, so isChatter alone does not separate roles.
        return messageType() == "Chat" || messageType() == "chatter" || messageType() == "manager" || messageType() == "bj"
    }

    // Swap hyphen, space and slash for non-breaking look-alikes and collapse line breaks
    val massage: String
        get() = (message.message ?: "")
            .replace("-", "\u2011")
            .replace(" ", "\u00a0")
            .replace("/", "\u2215")
            .replace("((\r\n){2,}|\r?\n)".toRegex(), "\r\n")

    /**
     * Computed once from massage when the object is built, while massage itself recomputes on
     * every access.
     */
    val normalizedMessage: String = massage

    /**
     * Fixed at construction; it is 0 when the message has no userInfo.
     */
    val nickDeco: Int = message.userInfo?.nickDeco ?: 0

    /**
     * The final regex turns two or more CRLFs into one CRLF and a lone LF into CRLF. For example,
     * "a\r\n\r\n\r\nb" becomes "a\r\nb". However, "a\n\nb" becomes "a\r\n\r\nb", because each bare
     * LF is matched on its own.
     */
    val normalizedFrontMessage: String
        get() = message.frontMessage
            .replace("-", "\u2011")
            .replace(" ", "\u00a0")
            .replace("/", "\u2215")
            .replace("((\r\n){2,}|\r?\n)".toRegex(), "\r\n")

    val normalizedBackMessage: String
        get() = message.backMessage
            .replace("-", "\u2011")
            .replace(" ", "\u00a0")
            .replace("/", "\u2215")
            .replace("((\r\n){2,}|\r?\n)".toRegex(), "\r\n")

    /**
     * Set by callers before giftTitle runs. With the default 0, the heart lookup uses index 0
     * together with coinValue.
     */
    var coinIdx : Long = 0

    fun giftTitle(): String {
        return if(messageType() == "SponCoin") {
            // For SponCoin, the signature title is chosen when the looked-up heart entry is marked
            // BJ-specific or the message carries a heart. Otherwise the plain heart title is used,
            // and that is also the title for every type other than SponCoin and ItemCoin.
            val heartEntry = HeartLoader.findHeartEntry(coinIdx, coinValue, true, true)
            if(heartEntry?.key?.isBjSpecific == true || message.heart != null) "시그니처하트 선물" else "하트 선물"
        } else if(messageType() == "ItemCoin") {
            "스페셜하트 선물"
        } else {
            val s = "하트 선물"
            s
        }
    }

    /**
     * Equality and hashCode depend only on the wrapped message. Two wrappers of equal messages are
     * equal even if their coinIdx or cached parses differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMessage) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    val parsedLayoutOpt: LayoutOpt
        get() {
            // A failed parse leaves layoutOpt null, so the next access tries again, and the !!
            // below throws NullPointerException for that access.
            if (layoutOpt == null) {
                layoutOpt = try {
                    jsonMapper.readValue(message.opt ?: "", LayoutOpt::class.java)
                } catch (e: Exception) {
                    null
                }
            }
            return layoutOpt!!
        }

    val roomRankList: List<RoomRank>
        get() {
            // Unlike parsedLayoutOpt, a failed parse is cached as an empty list, so malformed opt
            // text is parsed only once.
            if (roomRanks == null) {
                roomRanks = kotlin.run {
                    try {
                        jsonMapper.readValue<List<RoomRank>>(
                            message.opt ?: "",
                            jsonMapper.typeFactory.constructCollectionType(List::class.java, RoomRank::class.java)
                        )
                    } catch (e: Exception) {
                        emptyList()
                    }
                }
            }
            return roomRanks!!
        }

    companion object {

        /**
         * A single mapper, taken from ApiClient's holder, is shared by every ChatMessage for both
         * opt parses.
         */
        @JvmField
        val jsonMapper: JsonMapper = ApiClient.JsonMapperHolder.get()

        @JvmField
        val FanTypes = arrayOf("FanUp", "KingFanUp", "Info")

        @JvmField
        val StatusOffTypes = arrayOf("MuteOff", "ManagerOn", "ManagerOff", "Recommend", "BlindOff", "FreezeOff")

        @JvmField
        val VipManagerTypes = arrayOf("VipIn", "VipOut", "ManagerIn", "ManagerOut")

        @JvmField
        val KingFanTypes = arrayOf("KingFanIn", "KingFanOut")

        @JvmField
        val CoinTypes = arrayOf("SponCoin", "ItemCoin")

        @JvmField
        val RoomRankTypes = arrayOf("LiveRoomRank")

        @JvmField
        val FanInOutTypes = arrayOf("FanIn", "FanOut")

        @JvmField
        val ModerationTypes = arrayOf("MuteOn",
                "PaperingOn",
                "MemberKickOut",
                "BlindOn",
                "FreezeOn",
                "ChatError")
    }

    fun textColorRes(): Int {
        return when {
            // Checks the type groups in order and the first match wins; no type appears in two
            // groups. For example, "MuteOff" gets colorChatMessageType2, "MemberKickOut" gets
            // colorRed, and "Chat" falls through to colorWhite.
            messageType() in ChatMessage.FanTypes -> {

                R.color.colorChatMessageType1
            }
            messageType() in ChatMessage.StatusOffTypes -> {
                R.color.colorChatMessageType2
            }
            messageType() in ChatMessage.VipManagerTypes -> {
                R.color.colorChatMessageType3
            }
            messageType() in ChatMessage.KingFanTypes -> {
                R.color.colorChatMessageType4
            }
            messageType() in ChatMessage.CoinTypes -> {
                R.color.colorChatMessageType5
            }
            messageType() in ChatMessage.RoomRankTypes -> {
                R.color.colorBlack
            }
            messageType() in ChatMessage.FanInOutTypes -> {
                R.color.colorChatMessageType7
            }
            messageType() in ChatMessage.ModerationTypes -> {
                R.color.colorRed
            }
            else -> {
                R.color.colorWhite
            }
        }
    }

    fun chatBackgroundRes(): Int? {
        return when {
            // Returns null for status-off, VIP or manager in/out, and MemberKickOut messages. Fan
            // and king-fan types get blue before any role is checked.
            messageType() !in StatusOffTypes && messageType() !in VipManagerTypes && messageType() != "MemberKickOut" -> {
                val isFanType = messageType() in FanTypes || messageType() in KingFanTypes
                if (isFanType) {
                    R.drawable.chat_round_frame_blue
                } else {
                    when {
                        // Roles are checked in priority order. For example, a "manager" message
                        // whose userInfo marks the room master gets yellow, not green. A
                        // "SponCoin" message with no role flags matches no branch and gets null.
                        isPolice() -> R.drawable.chat_round_frame_red
                        isRoomMaster() -> R.drawable.chat_round_frame_yellow
                        isManager() -> R.drawable.chat_round_frame_green
                        isChatter() || isAdminChat() -> R.drawable.chat_round_frame_black
                        else -> null
                    }
                }
            }
            else -> null
        }
    }

    /** The sender, for the viewer's profile sheet opened from the chat. */
    val senderInfo: RoomUserInfo? get() = message.userInfo
}
