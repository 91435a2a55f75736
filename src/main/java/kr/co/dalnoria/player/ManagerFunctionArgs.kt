/*
 * Wraps a single RoomUserInfo as the argument for the ManagerFunctionFragment global action,
 * stored in the Bundle under the key info.
 */
package kr.co.dalnoria.player

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kr.co.dalnoria.player.bindable.RoomUserInfo
import kr.co.dalnoria.player.R

data class ManagerFunctionArgs(
  val info: RoomUserInfo
) : NavDirections {
  override fun getActionId(): Int = R.id.action_global_ManagerFunctionFragment

  override fun getArguments(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(RoomUserInfo::class.java)) {
      result.putParcelable("info", this.info as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RoomUserInfo::class.java)) {
      result.putSerializable("info", this.info as Serializable)
    } else {
      throw UnsupportedOperationException(RoomUserInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun toString(): String = "ActionGlobalManagerFunctionFragment(info=${this.info})"
}
