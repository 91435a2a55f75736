/*
 * Navigation action from the home screen to the live screen, carrying a view type and a selection
 * flag that getArguments packs into a Bundle under the keys "viewType" and "isSelected", the same
 * keys LiveFragmentArgs.fromBundle reads back.
 */
package kr.co.dalnoria.player.view.fragments.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kr.co.dalnoria.player.R

data class ActionHomeFragmentToLiveFragment(val viewType: LiveFragment.ViewType=LiveFragment.ViewType.SCORE_LIVE_RECOM_WEEK, val isSelected: Boolean=false) : NavDirections {
  override fun getActionId(): Int = R.id.action_homeFragment_to_liveFragment

  override fun getArguments(): Bundle {
      val result = Bundle()
      // The viewType is stored as Parcelable or as Serializable, depending on which one ViewType
      // implements; if it implements neither, the key is left out.
      if (Parcelable::class.java.isAssignableFrom(LiveFragment.ViewType::class.java)) {
        result.putParcelable("viewType", this.viewType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LiveFragment.ViewType::class.java)) {
        result.putSerializable("viewType", this.viewType as Serializable)
      }
      result.putBoolean("isSelected", this.isSelected)
      return result
    }
}
