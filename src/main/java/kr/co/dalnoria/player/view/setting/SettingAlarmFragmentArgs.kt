/*
 * Rebuilds the alarm screen's Config argument from a navigation Bundle, the counterpart of
 * ActionSettingsFragmentToSettingAlarmFragment.getArguments.
 */
package kr.co.dalnoria.player.view.setting

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kr.co.dalnoria.player.http.model.ConfigPushResponse.Config

data class SettingAlarmFragmentArgs(
  val info: Config
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SettingAlarmFragmentArgs {
      // The class loader is set so the stored Config can be unmarshalled from the Bundle.
      bundle.setClassLoader(SettingAlarmFragmentArgs::class.java.classLoader)
      // A missing key or null value throws IllegalArgumentException, and a Config that is neither
      // Parcelable nor Serializable throws UnsupportedOperationException, so a returned instance
      // always holds a non-null Config.
      val __info : Config?
      if (bundle.containsKey("info")) {
        if (Parcelable::class.java.isAssignableFrom(Config::class.java) ||
            Serializable::class.java.isAssignableFrom(Config::class.java)) {
          __info = bundle.get("info") as Config?
        } else {
          throw UnsupportedOperationException(Config::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__info == null) {
          throw IllegalArgumentException("Argument \"info\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"info\" is missing and does not have an android:defaultValue")
      }
      return SettingAlarmFragmentArgs(__info)
    }
  }
}
