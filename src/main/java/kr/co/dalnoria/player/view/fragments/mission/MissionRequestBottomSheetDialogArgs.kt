/*
 * Holds the mission request sheet's single required navigation argument, bjUserIdx, and restores
 * it from a Bundle, throwing IllegalArgumentException when the key is absent rather than reading
 * the 0 that getLong returns.
 */
package kr.co.dalnoria.player.view.fragments.mission

import android.os.Bundle
import androidx.navigation.NavArgs

data class MissionRequestBottomSheetDialogArgs(
  val bjUserIdx: Long
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MissionRequestBottomSheetDialogArgs {
      bundle.setClassLoader(MissionRequestBottomSheetDialogArgs::class.java.classLoader)
      val __bjUserIdx : Long
      if (bundle.containsKey("bjUserIdx")) {
        __bjUserIdx = bundle.getLong("bjUserIdx")
      } else {
        throw kotlin.IllegalArgumentException("Required argument \"bjUserIdx\" is missing and does not have an android:defaultValue")
      }
      return MissionRequestBottomSheetDialogArgs(__bjUserIdx)
    }
  }
}
