/*
 * Rebuilds the live screen's arguments from a Bundle, as the counterpart of
 * ActionHomeFragmentToLiveFragment.getArguments. A missing key falls back to the same defaults as
 * the constructor, SCORE_LIVE_RECOM_WEEK and false.
 */
package kr.co.dalnoria.player.view.fragments.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class LiveFragmentArgs(val viewType: LiveFragment.ViewType=LiveFragment.ViewType.SCORE_LIVE_RECOM_WEEK, val isSelected: Boolean=false) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LiveFragmentArgs {
      // The class loader is set so that Parcelable values in the bundle can be recreated.
      bundle.setClassLoader(LiveFragmentArgs::class.java.classLoader)
      var viewType : LiveFragment.ViewType
      if (bundle.containsKey("viewType")) {
        if (Parcelable::class.java.isAssignableFrom(LiveFragment.ViewType::class.java) || Serializable::class.java.isAssignableFrom(LiveFragment.ViewType::class.java)) {
          // A key that is present but holds null is rejected instead of defaulted, because
          // viewType is non-null.
          viewType = bundle.get("viewType") as LiveFragment.ViewType? ?:
              throw IllegalArgumentException("Argument \"viewType\" is marked as non-null but was passed a null value.")
        } else {
          // This branch is reached only when ViewType implements neither Parcelable nor
          // Serializable.
          throw UnsupportedOperationException(LiveFragment.ViewType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

      } else {
        viewType = LiveFragment.ViewType.SCORE_LIVE_RECOM_WEEK
      }

      val isSelected: Boolean = if (bundle.containsKey("isSelected")) {
        bundle.getBoolean("isSelected")
      } else {
        false
      }

      return LiveFragmentArgs(viewType, isSelected)
    }
  }
}
