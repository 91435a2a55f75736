/*
 * Navigation action that carries a push Config from the settings screen to the alarm settings
 * screen, packing it under the key "info" that SettingAlarmFragmentArgs.fromBundle reads back.
 */
package kr.co.dalnoria.player.view.setting

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kr.co.dalnoria.player.http.model.ConfigPushResponse.Config
import kr.co.dalnoria.player.R

data class ActionSettingsFragmentToSettingAlarmFragment(
  val info: Config
) : NavDirections {
  override fun getActionId(): Int = R.id.action_settingsFragment_to_settingAlarmFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override fun getArguments(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a Config implementing both interfaces is stored with
    // putParcelable; if it implements neither, building the arguments throws.
    if (Parcelable::class.java.isAssignableFrom(Config::class.java)) {
      result.putParcelable("info", this.info as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Config::class.java)) {
      result.putSerializable("info", this.info as Serializable)
    } else {
      throw UnsupportedOperationException(Config::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
