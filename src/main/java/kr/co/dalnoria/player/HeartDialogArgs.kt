/*
 * Bundles three optional strings for the heartDialogFragment global action. Each defaults to null,
 * and a null is stored as a null entry, so every key is still present in the Bundle and
 * HeartDialogArgs() alone is a valid request.
 */
package kr.co.dalnoria.player

import android.os.Bundle
import androidx.navigation.NavDirections
import kr.co.dalnoria.player.R

data class HeartDialogArgs(
  val excelUserNick: String? = null,
  val excelType: String? = null,
  val chatMessage: String? = null
) : NavDirections {
  override fun getActionId(): Int = R.id.action_global_heartDialogFragment

  override fun getArguments(): Bundle {
    val result = Bundle()
    result.putString("excelUserNick", this.excelUserNick)
    result.putString("excelType", this.excelType)
    result.putString("chatMessage", this.chatMessage)
    return result
  }

  override fun toString(): String =
    "ActionGlobalHeartDialogFragment(excelUserNick=${this.excelUserNick}, excelType=${this.excelType}" +
        ", chatMessage=${this.chatMessage})"
}
