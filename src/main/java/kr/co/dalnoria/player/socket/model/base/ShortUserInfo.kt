/*
 * Holds the short form of a chat user, read from JSON by Jackson and passed between Android
 * components as a Parcelable. The parcel stores id, idx and nick in that order, and
 * createFromParcel reads them back in the same order.
 */
package kr.co.dalnoria.player.socket.model.base

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonProperty

/** The short form of a chat user: id, idx and nick (a world message's or an intro effect's sender). */
data class ShortUserInfo(
    @JsonProperty("id") val id: String? = "",
    @JsonProperty("idx") val idx: Long = 0,
    @JsonProperty("nick") @JsonAlias("nk") val nick: String? = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(idx)
        parcel.writeString(nick)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShortUserInfo> {
            // Unlike RoomUserInfo, no default replaces a null here: a null id or nick comes back
            // null.
            override fun createFromParcel(parcel: Parcel) = ShortUserInfo(parcel.readString(), parcel.readLong(), parcel.readString())

            override fun newArray(size: Int): Array<ShortUserInfo?> = arrayOfNulls(size)
        }
    }
}
