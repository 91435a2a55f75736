/*
 * Requests the user declaration dialog with the target user's id, nickname and index, the bjIdx,
 * and the isManager and isPickMenu flags. All six are written with plain put calls under their
 * property names, so getArguments has no type checks and no throwing path.
 */
package kr.co.dalnoria.player

import android.os.Bundle
import androidx.navigation.NavDirections
import kr.co.dalnoria.player.R

data class UserDeclarationDialogArgs(
  val userId: String?,
  val userNick: String?,
  val userIdx: Long,
  val bjIdx: Long,
  val isManager: Boolean,
  val isPickMenu: Boolean
) : NavDirections {
  override fun getActionId(): Int = R.id.action_global_userDeclarationDialog

  override fun getArguments(): Bundle {
    val result = Bundle()
    result.putString("userId", this.userId)
    result.putString("userNick", this.userNick)
    result.putLong("userIdx", this.userIdx)
    result.putBoolean("isManager", this.isManager)
    result.putLong("bjIdx", this.bjIdx)
    result.putBoolean("isPickMenu", this.isPickMenu)
    return result
  }

  override fun toString(): String =
    "ActionGlobalUserDeclarationDialog(userId=${this.userId}, userNick=${this.userNick}" +
        ", userIdx=${this.userIdx}, bjIdx=${this.bjIdx}, isManager=${this.isManager}" +
        ", isPickMenu=${this.isPickMenu})"
}
