/*
 * Builds the navigation request for the item gift dialog, carrying one required
 * ItemGifTableListResponse plus the target user's id and nickname. getArguments stores info first,
 * picking putParcelable or putSerializable from its declared class, then writes the two strings
 * under their property names.
 */
package kr.co.dalnoria.player

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kr.co.dalnoria.player.http.model.ItemGifTableListResponse
import kr.co.dalnoria.player.R

data class ItemGiftDialogArgs(
  val info: ItemGifTableListResponse,
  val userId: String?,
  val userNick: String?
) : NavDirections {
  override fun getActionId(): Int = R.id.action_global_itemGiftDialog

  override fun getArguments(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(ItemGifTableListResponse::class.java)) {
      result.putParcelable("info", this.info as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ItemGifTableListResponse::class.java)) {
      result.putSerializable("info", this.info as Serializable)
    } else {
      throw UnsupportedOperationException(ItemGifTableListResponse::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("userId", this.userId)
    result.putString("userNick", this.userNick)
    return result
  }

  override fun toString(): String =
    "ActionGlobalItemGiftDialog(info=${this.info}, userId=${this.userId}, userNick=${this.userNick})"
}
