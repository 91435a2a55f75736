package kr.co.dalnoria.player.bindable

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import kr.co.dalnoria.player.http.model.base.ENUMYN

/**
 * A row of a room's member list: the user the chat server sent. The list adapter swaps in a newer
 * copy and notifies the fields that changed.
 */
class RoomUserInfo(
    var socketUser: kr.co.dalnoria.player.socket.model.base.RoomUserInfo?
) : BaseObservable(), Parcelable {
    val model get() = socketUser
    val user get() = socketUser
    val userInfo get() = socketUser

    val userId: String get() = socketUser?.id ?: ""
    val userIdx: Long get() = socketUser?.idx ?: 0
    val userNick: String get() = socketUser?.nick ?: ""

    fun isHost(): Boolean = socketUser?.isRoomMaster == ENUMYN.Y
    fun isManager(): Boolean = socketUser?.isManager == ENUMYN.Y

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(socketUser, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoomUserInfo> {
            override fun createFromParcel(parcel: Parcel) = RoomUserInfo(
                parcel.readParcelable(kr.co.dalnoria.player.socket.model.base.RoomUserInfo::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<RoomUserInfo?> = arrayOfNulls(size)
        }
    }
}
