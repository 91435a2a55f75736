/*
 * Packs the values for the declaration dialog into a navigation request: a NavController given
 * this object looks up the global action from getActionId and hands the Bundle from getArguments
 * to the destination. Primitive and string properties go in under keys matching their names,
 * except isBeforeWatchSetting, whose key is isBeforeWatchSettingDialogFragment, so the receiving
 * side must read that key.
 */
package kr.co.dalnoria.player

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kr.co.dalnoria.player.bindable.MessageInfo
import kr.co.dalnoria.player.http.model.base.POLICETYPE
import kr.co.dalnoria.player.R

data class DeclarationDialogArgs(
  val isBeforeWatchSetting: Boolean,
  val userId: String?,
  val userNick: String?,
  val userIdx: Long,
  val broadcastName: String?,
  val bjNick: String?,
  val bjId: String?,
  val bjIdx: Long,
  val policeType: POLICETYPE,
  val boardIdx: Long,
  val postInfo: MessageInfo?
) : NavDirections {
  override fun getActionId(): Int = R.id.action_global_declarationDialogFragment

  override fun getArguments(): Bundle {
    val result = Bundle()
    result.putBoolean("isBeforeWatchSettingDialogFragment", this.isBeforeWatchSetting)
    result.putString("userId", this.userId)
    result.putString("userNick", this.userNick)
    result.putLong("userIdx", this.userIdx)
    // The check is made on the declared class, not on the value, so the branch is the same on
    // every call; if POLICETYPE were neither Parcelable nor Serializable, no policeType entry
    // would be written.
    if (Parcelable::class.java.isAssignableFrom(POLICETYPE::class.java)) {
      result.putParcelable("policeType", this.policeType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(POLICETYPE::class.java)) {
      result.putSerializable("policeType", this.policeType as Serializable)
    }
    result.putLong("boardIdx", this.boardIdx)
    if (Parcelable::class.java.isAssignableFrom(MessageInfo::class.java)) {
      // The nullable cast lets a null postInfo be stored as a null entry under the key instead of
      // failing the cast.
      result.putParcelable("postInfo", this.postInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(MessageInfo::class.java)) {
      result.putSerializable("postInfo", this.postInfo as Serializable?)
    }
    result.putString("broadcastName", this.broadcastName)
    result.putString("bjNick", this.bjNick)
    result.putString("bjId", this.bjId)
    result.putLong("bjIdx", this.bjIdx)
    return result
  }

  override fun toString(): String =
    "ActionGlobalDeclarationDialogFragment(isBeforeWatchSettingDialogFragment=${this.isBeforeWatchSetting}" +
        ", userId=${this.userId}, userNick=${this.userNick}, userIdx=${this.userIdx}" +
        ", broadcastName=${this.broadcastName}, bjNick=${this.bjNick}, bjId=${this.bjId}" +
        ", bjIdx=${this.bjIdx}, policeType=${this.policeType}, boardIdx=${this.boardIdx}" +
        ", postInfo=${this.postInfo})"
}
