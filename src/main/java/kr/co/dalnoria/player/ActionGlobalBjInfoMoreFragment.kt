/*
 * Navigation directions for R.id.action_global_bjInfoMoreFragment that carry only bjInfo.
 * getArguments builds a new Bundle on each call with that single entry under the key "bjInfo".
 */
package kr.co.dalnoria.player

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kr.co.dalnoria.player.view.dialog.BJInfoFragment
import kr.co.dalnoria.player.R

data class ActionGlobalBjInfoMoreFragment(
    val bjInfo: BJInfoFragment.BJInfo?
) : NavDirections {
  override fun getActionId(): Int = R.id.action_global_bjInfoMoreFragment

  override fun getArguments(): Bundle {
    val outResult = Bundle()
    // The branch depends on the BJInfo class, so it is the same on every call. Parcelable is used
    // if BJInfo implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(BJInfoFragment.BJInfo::class.java)) {
      outResult.putParcelable("bjInfo", this.bjInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BJInfoFragment.BJInfo::class.java)) {
      outResult.putSerializable("bjInfo", this.bjInfo as Serializable)
    } else {
      throw UnsupportedOperationException(BJInfoFragment.BJInfo::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    return outResult
  }
}
