/*
 * Holds the add-heart mission sheet's navigation argument and rebuilds it from a Bundle, where a
 * missing missionIdx throws instead of falling back to a default.
 */
package kr.co.dalnoria.player.view.fragments.mission

import android.os.Bundle
import androidx.navigation.NavArgs

data class MissionAddHeartBottomSheetDialogArgs(
  val missionIdx: Long
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MissionAddHeartBottomSheetDialogArgs {
      bundle.setClassLoader(MissionAddHeartBottomSheetDialogArgs::class.java.classLoader)
      val __missionIdx : Long
      // Checked first because getLong returns 0 for an absent key, which would pass unnoticed.
      if (bundle.containsKey("missionIdx")) {
        __missionIdx = bundle.getLong("missionIdx")
      } else {
        throw kotlin.IllegalArgumentException("Required argument \"missionIdx\" is missing and does not have an android:defaultValue")
      }
      return MissionAddHeartBottomSheetDialogArgs(__missionIdx)
    }
  }
}
