/*
 * Navigation directions that carry four values to the target of R.id.action_global_bjInfoFragment.
 * getActionId names the action, and getArguments packs bjInfo and the three strings into a new
 * Bundle on each call.
 */
package kr.co.dalnoria.player

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kr.co.dalnoria.player.view.dialog.BJInfoFragment
import kr.co.dalnoria.player.R

data class ActionGlobalBjInfoFragment(
    val bjInfo: BJInfoFragment.BJInfo?,
    val contentId: String,
    val contentGroup: String,
    val eventName: String
) : NavDirections {
  override fun getActionId(): Int = R.id.action_global_bjInfoFragment

  override fun getArguments(): Bundle {
    val outResult = Bundle()
    // The test looks at the BJInfo class, not at the value, so every call takes the same branch.
    // Parcelable is tried first, and the throw is reached only if BJInfo implements neither
    // interface.
    if (Parcelable::class.java.isAssignableFrom(BJInfoFragment.BJInfo::class.java)) {
      outResult.putParcelable("bjInfo", this.bjInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BJInfoFragment.BJInfo::class.java)) {
      outResult.putSerializable("bjInfo", this.bjInfo as Serializable)
    } else {
      throw UnsupportedOperationException(BJInfoFragment.BJInfo::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    // The three strings are stored under keys equal to their property names.
    outResult.putString("contentId", this.contentId)
    outResult.putString("contentGroup", this.contentGroup)
    outResult.putString("eventName", this.eventName)
    return outResult
  }
}
