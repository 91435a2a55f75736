/*
 * ChatMessage models one chat event from the socket, built by Jackson from JSON and passed between
 * Android components as a Parcelable. The private Parcel constructor reads fields in the same
 * order that writeToParcel writes them, so the two must change together. Each nullable nested
 * object is preceded by an int flag, 0 for null and 1 for present. equals and hashCode are written
 * by hand to leave out messageHTML. The nested Heart and LayoutChat types follow the same pattern,
 * and LayoutChat also carries a message that only travels through the parcel.
 */
package kr.co.dalnoria.player.socket.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.Nulls
import kotlinx.parcelize.Parcelize
import kr.co.dalnoria.player.socket.model.base.RoomUserInfo
import kr.co.dalnoria.player.socket.model.base.ShortUserInfo
import org.joda.time.DateTime
import com.fasterxml.jackson.annotation.JsonSetter

/**
 * Jackson fails deserialization when message or type is missing. An explicit JSON null for roomid
 * or uuid becomes "" rather than null, so both stay non-null. The generated copy, toString and
 * componentN still include messageHTML even though equals does not.
 */
data class ChatMessage(
    @JsonProperty(value = "roomid", required = false)
    @JsonSetter(nulls = Nulls.AS_EMPTY)
    val roomid:String = "",

    @JsonProperty(value = "message", required = true)
    val message: String,

    @JsonProperty(value = "time", required = false)
    val time: DateTime? = null,

    @JsonProperty(value = "itemCode", required = false)
    val itemCode: String? = null,

    @JsonProperty(value = "coin", required = false)
    val coin: Long = 0,

    @JsonProperty(value = "uuid", required = false)
    @JsonSetter(nulls = Nulls.AS_EMPTY)
    val uuid: String = "",

    @JsonProperty(value = "type", required = true)
    val type: String,

    @JsonProperty(value = "messageHTML", required = false)
    val messageHTML: String? = null,

    @JsonProperty(value = "muteTime", required = false)
    val muteTime: DateTime? = null,

    @JsonProperty(value = "paperingBlockTime", required = false)
    val paperingBlockTime: DateTime? = null,

    @JsonProperty(value = "userInfo", required = false)
    val userInfo: RoomUserInfo? = null,

    @JsonProperty(value = "shortUserInfo", required = false)
    val shortUserInfo: ShortUserInfo? = null,

    @JsonProperty(value = "opt", required = false)
    val opt: String? = null,

    @JsonProperty(value = "heart", required = false)
    val heart: Heart? = null
) : Parcelable {
    /**
     * Each read mirrors a write in writeToParcel at the same position, and one mismatch shifts
     * every later field. The !! on roomid, message, uuid and type holds because those values are
     * always written non-null. A flag of 0 yields null; otherwise the nested CREATOR reads its own
     * fields inline from the same parcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as DateTime?,
        parcel.readString(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readSerializable() as DateTime?,
        parcel.readSerializable() as DateTime?,
        parcel.readInt().let { if(it == 0) null else RoomUserInfo.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if(it == 0) null else ShortUserInfo.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().let { if(it == 0) null else Heart.createFromParcel(parcel) }
    )

    // messageHTML 은 동등성 비교와 해시 계산에서 제외된다
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMessage) return false
        return roomid == other.roomid &&
            message == other.message &&
            time == other.time &&
            itemCode == other.itemCode &&
            coin == other.coin &&
            uuid == other.uuid &&
            type == other.type &&
            muteTime == other.muteTime &&
            paperingBlockTime == other.paperingBlockTime &&
            userInfo == other.userInfo &&
            shortUserInfo == other.shortUserInfo &&
            opt == other.opt &&
            heart == other.heart
    }

    /**
     * Uses exactly the fields that equals compares, so two messages that differ only in
     * messageHTML are equal and hash the same. Each step multiplies by 31 and adds the next
     * field's hash, and a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = roomid.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + (time?.hashCode() ?: 0)
        result = 31 * result + (itemCode?.hashCode() ?: 0)
        // Long.hashCode xors the upper and lower 32 bits, so a coin value above the Int range
        // still changes the hash.
        result = 31 * result + coin.hashCode()
        result = 31 * result + uuid.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (muteTime?.hashCode() ?: 0)
        result = 31 * result + (paperingBlockTime?.hashCode() ?: 0)
        result = 31 * result + (userInfo?.hashCode() ?: 0)
        result = 31 * result + (shortUserInfo?.hashCode() ?: 0)
        result = 31 * result + (opt?.hashCode() ?: 0)
        result = 31 * result + (heart?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roomid)
        parcel.writeString(message)
        // A null DateTime is written as a null marker, and readSerializable later returns null for
        // it. This relies on Joda DateTime being Serializable.
        parcel.writeSerializable(time)
        parcel.writeString(itemCode)
        parcel.writeLong(coin)
        parcel.writeString(uuid)
        parcel.writeString(type)
        parcel.writeString(messageHTML)
        parcel.writeSerializable(muteTime)
        parcel.writeSerializable(paperingBlockTime)
        // The nested object is written inline with no class name, unlike writeParcelable, so the
        // reader must call RoomUserInfo.CREATOR directly, just as the constructor does.
        if(userInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userInfo.writeToParcel(parcel, flags)
        }
        if(shortUserInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shortUserInfo.writeToParcel(parcel, flags)
        }
        // opt sits between shortUserInfo and heart here and in the constructor, so this order must
        // not change in only one place.
        parcel.writeString(opt)

        if(heart == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            heart.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android's Parcelable lookup finds the static CREATOR
     * field it expects.
     */
    companion object CREATOR : Parcelable.Creator<ChatMessage> {
        override fun createFromParcel(parcel: Parcel): ChatMessage {
            return ChatMessage(parcel)
        }

        override fun newArray(size: Int): Array<ChatMessage?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * image is required both in JSON and in the parcel, where the reader applies !!. json may be
     * null in both.
     */
    @Keep
    data class Heart(
        @JsonProperty(value = "image", required = true)
        val image: String,

        @JsonProperty(value = "json", required = false)
        val json: String? = null
    ) : Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(image)
            parcel.writeString(json)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Heart> {
            override fun createFromParcel(parcel: Parcel): Heart {
                return Heart(parcel)
            }

            override fun newArray(size: Int): Array<Heart?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 수신 포맷:
     * ```
     * layout = {
     *   black: { header:{img,width,height}, middle:{img,width,height}, footer:{img,width,height}, fontColor },
     *   white: { ... }
     * }
     * ```
     * - `message` 는 JSON 으로 받지 않으며 parcel 에만 함께 기록된다.
     */
    @Keep
    data class LayoutChat(
        @JsonProperty(value = "layout", required = true)
        val layout: Layout
    ) : Parcelable {

        /**
         * Because message is declared outside the primary constructor, the data class equals,
         * hashCode, toString and copy ignore it, and copy() resets it to "".
         */
        var message: String = ""

        /**
         * The layout is read first with Layout's class loader, then the message, matching
         * writeToParcel. The !! throws if the layout was written as null.
         */
        constructor(parcel: Parcel) : this(parcel.readParcelable<Layout>(Layout::class.java.classLoader)!!) {
            message = parcel.readString()!!
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeParcelable stores Layout's class name before its fields, which is why the
            // reader needs a class loader here but ChatMessage's nested writes do not.
            parcel.writeParcelable(layout, flags)
            parcel.writeString(message)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LayoutChat> {
            override fun createFromParcel(parcel: Parcel): LayoutChat {
                return LayoutChat(parcel)
            }

            override fun newArray(size: Int): Array<LayoutChat?> {
                return arrayOfNulls(size)
            }
        }

        @Keep
        @Parcelize
        data class Layout(
            @JsonProperty(value = "black", required = true)
            val black: LayoutData,

            @JsonProperty(value = "white", required = false)
            val white: LayoutData = LayoutData()
        ) : Parcelable {

            /**
             * Each of the three positions may be missing independently, while fontColor falls back
             * to its default when the key is absent.
             */
            @Keep
            @Parcelize
            data class LayoutData(
                @JsonProperty(value = "header", required = false)
                val header: LayoutPosition? = null,

                @JsonProperty(value = "middle", required = false)
                val middle: LayoutPosition? = null,

                @JsonProperty(value = "footer", required = false)
                val footer: LayoutPosition? = null,

                @JsonProperty(value = "fontColor", required = false)
                @JsonInclude(JsonInclude.Include.NON_DEFAULT)
                val fontColor: String = "#da9d5d"
            ) : Parcelable {

                /**
                 * All three keys are required, so a position object without img, width or height
                 * makes Jackson reject the whole message.
                 */
                @Keep
                @Parcelize
                data class LayoutPosition(
                    /** 이미지 URL */
                    @JsonProperty(value = "img", required = true)
                    val img: String,

                    @JsonProperty(value = "width", required = true)
                    val width: Double,

                    @JsonProperty(value = "height", required = true)
                    val height: Double
                ) : Parcelable
            }
        }
    }
}
