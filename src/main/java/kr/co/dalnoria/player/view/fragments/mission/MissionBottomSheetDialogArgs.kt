/*
 * Carries the mission sheet's navigation arguments and reads them back from a Bundle: bjUserIdx is
 * required and throws when missing, while isRequestMissionVisible is optional and falls back to
 * false, the same as the constructor default.
 */
package kr.co.dalnoria.player.view.fragments.mission

import android.os.Bundle
import androidx.navigation.NavArgs

data class MissionBottomSheetDialogArgs(
  val bjUserIdx: Long,
  val isRequestMissionVisible: Boolean = false
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MissionBottomSheetDialogArgs {
      bundle.setClassLoader(MissionBottomSheetDialogArgs::class.java.classLoader)
      val __bjUserIdx : Long
      // The key must be present, since getLong alone would yield 0 for a missing key.
      if (bundle.containsKey("bjUserIdx")) {
        __bjUserIdx = bundle.getLong("bjUserIdx")
      } else {
        throw kotlin.IllegalArgumentException("Required argument \"bjUserIdx\" is missing and does not have an android:defaultValue")
      }
      val __isRequestMissionVisible : Boolean
      if (bundle.containsKey("isRequestMissionVisible")) {
        __isRequestMissionVisible = bundle.getBoolean("isRequestMissionVisible")
      } else {
        __isRequestMissionVisible = false
      }
      return MissionBottomSheetDialogArgs(__bjUserIdx, __isRequestMissionVisible)
    }
  }
}
