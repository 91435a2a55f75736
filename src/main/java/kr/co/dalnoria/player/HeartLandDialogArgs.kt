/*
 * Carries the same three optional strings under the same keys as HeartDialogArgs but targets the
 * landscape heart dialog action, so a receiver reading those keys works with either; null defaults
 * are stored as null entries.
 */
package kr.co.dalnoria.player

import android.os.Bundle
import androidx.navigation.NavDirections
import kr.co.dalnoria.player.R

data class HeartLandDialogArgs(
  val excelUserNick: String? = null,
  val excelType: String? = null,
  val chatMessage: String? = null
) : NavDirections {
  override fun getActionId(): Int = R.id.action_global_heartDialogLandFragment

  override fun getArguments(): Bundle {
    val result = Bundle()
    result.putString("excelUserNick", this.excelUserNick)
    result.putString("excelType", this.excelType)
    result.putString("chatMessage", this.chatMessage)
    return result
  }

  override fun toString(): String =
    "ActionGlobalHeartDialogLandFragment(excelUserNick=${this.excelUserNick}, excelType=${this.excelType}" +
        ", chatMessage=${this.chatMessage})"
}
