/*
 * Holds one chat room user, read by Jackson from the chat server's JSON and passed between Android
 * components as a Parcelable. Unknown JSON properties are ignored, and any missing field keeps its
 * default. writeToParcel and CREATOR must keep the same field order: id, idx, nick, sex, ndc, vdc,
 * a fan flag and the fan's fields, isManager, isRoomMaster, nickDeco, deviceType.
 */
package kr.co.dalnoria.player.socket.model.base

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.ENUMYN

/** A user in a chat room, as the chat server sends it (the member list, a chat line's sender). */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RoomUserInfo(
    @JsonProperty("id") val id: String = "",
    @JsonProperty("idx") val idx: Long = 0,
    @JsonProperty("nick") @JsonAlias("nk") val nick: String = "",
    @JsonProperty("sex") val sex: SEX = SEX.UNKNOWN,
    @JsonProperty("ndc") val ndc: Int = 0,
    @JsonProperty("vdc") val vdc: Int = 0,
    @JsonProperty("fan") val fan: Fan? = null,
    @JsonProperty("isManager") val isManager: ENUMYN = ENUMYN.N,
    @JsonProperty("isRoomMaster") val isRoomMaster: ENUMYN = ENUMYN.N,
    @JsonProperty("nickDeco") val nickDeco: Int = 0,
    @JsonProperty("deviceType") val deviceType: String = ""
) : Parcelable {
    /**
     * The parcel stores a SEX as its ordinal and reads it back by index into values(), so that
     * order is part of the parcel format.
     */
    enum class SEX {
        @JsonProperty("M") MALE,
        @JsonProperty("F") FEMALE,
        @JsonProperty("U") UNKNOWN
    }

    /** The user's fan standing with the room's BJ: the fan name, level and rank (-1: unranked). */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Fan(
        @JsonProperty("name") val name: String = "",
        @JsonProperty("lev") val lev: Int = 0,
        @JsonProperty("rk") val rk: Int = -1
    ) {
        /**
         * level and rank only mirror lev and rk; JsonIgnore keeps them out of the JSON.
         */
        @get:JsonIgnore
        val level: Int get() = lev

        @get:JsonIgnore
        val rank: Int get() = rk
    }

    /** A visitor who is no member. */
    @get:JsonIgnore
    val isGuest: Boolean get() = idx == 0L

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(idx)
        parcel.writeString(nick)
        parcel.writeInt(sex.ordinal)
        parcel.writeInt(ndc)
        parcel.writeInt(vdc)
        // The reader checks this flag to learn whether the fan's three fields follow; a null fan
        // writes only 0.
        parcel.writeInt(if (fan == null) 0 else 1)
        fan?.let {
            parcel.writeString(it.name)
            parcel.writeInt(it.lev)
            parcel.writeInt(it.rk)
        }
        // Both ENUMYN values are stored as ordinals and read back by index into ENUMYN.values().
        parcel.writeInt(isManager.ordinal)
        parcel.writeInt(isRoomMaster.ordinal)
        parcel.writeInt(nickDeco)
        parcel.writeString(deviceType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoomUserInfo> {
            // Arguments are read in write order. If the fan flag is 0, fan is null and no fan
            // fields are read.
            override fun createFromParcel(parcel: Parcel) = RoomUserInfo(
                parcel.readString() ?: "", parcel.readLong(), parcel.readString() ?: "", SEX.values()[parcel.readInt()],
                parcel.readInt(), parcel.readInt(),
                if (parcel.readInt() == 0) null else Fan(parcel.readString() ?: "", parcel.readInt(), parcel.readInt()),
                ENUMYN.values()[parcel.readInt()], ENUMYN.values()[parcel.readInt()], parcel.readInt(),
                parcel.readString() ?: ""
            )

            override fun newArray(size: Int): Array<RoomUserInfo?> = arrayOfNulls(size)
        }
    }
}
