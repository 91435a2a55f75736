/*
 * Jackson-mapped page of the member's picks with a hideCount beside it; LivePickInfo implements
 * Parcelable by hand, writing its fields in a fixed order that its CREATOR reads back in the same
 * order.
 */
package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.MediaInfo
import kr.co.dalnoria.player.http.model.base.Page
import android.os.Parcelable
import android.os.Parcel
import org.joda.time.DateTime

/** POST v1/live/watch, v1/live/gift, v1/live/fan and v1/live/bookmark: the member's picks, a page of them. */
class LivePickListResponse(
    @JsonProperty("list") val list: List<LivePickInfo> = emptyList(),
    @JsonProperty("page") val page: Page,
    @JsonProperty("hideCount") val hideCount: Int = 0
) : BaseResponse() {
    /**
     * The JSON key lastDateTime is read into the property dateTime.
     */
    data class LivePickInfo(
        @JsonProperty("userIdx") val userIdx: Long = 0,
        @JsonProperty("userId") val userId: String = "",
        @JsonProperty("userNick") val userNick: String = "",
        @JsonProperty("userImg") val userImg: String = "",
        @JsonProperty("giftHeart") val giftHeart: Long = 0,
        @JsonProperty("isBookmark") val isBookmark: Boolean = false,
        @JsonProperty("media") val media: MediaInfo? = null,
        @JsonProperty("rank") val rank: Int = 0,
        @JsonProperty("lastDateTime") val dateTime: DateTime? = null
    ) : Parcelable {
        /**
         * The write order here must match the read order in createFromParcel exactly; adding a
         * field means adding it to both at the same position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(userIdx)
            parcel.writeString(userId)
            parcel.writeString(userNick)
            parcel.writeString(userImg)
            parcel.writeLong(giftHeart)
            // The Boolean goes out as 1 or 0 and is read back as != 0.
            parcel.writeInt(if (isBookmark) 1 else 0)
            parcel.writeParcelable(media, flags)
            parcel.writeInt(rank)
            // dateTime goes out as a Serializable, so a null date survives the round trip.
            parcel.writeSerializable(dateTime)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<LivePickInfo> {
            /**
             * The three strings are read with !! because writeToParcel always writes them from
             * non-null properties.
             */
            override fun createFromParcel(parcel: Parcel) = LivePickInfo(
                parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readLong(), parcel.readInt() != 0, parcel.readParcelable(MediaInfo::class.java.classLoader),
                parcel.readInt(), parcel.readSerializable() as DateTime?
            )

            override fun newArray(size: Int): Array<LivePickInfo?> = arrayOfNulls(size)
        }
    }
}
