/*
 * One SharedPreferences listener is shared by four screens and selected by an integer type. Each
 * branch casts the fragment and pushes the changed value from that screen's preference store into
 * its view model, fields or data binding. Keys a branch does not list are ignored. A type that
 * does not match the fragment's class throws ClassCastException on the first change.
 */
package kr.co.dalnoria.player.view.fragments.main

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import androidx.fragment.app.Fragment
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.view.fragments.watch.WatchSettingDialogFragment
import kr.co.dalnoria.player.view.setting.SettingsFragment

class PreferenceChangeDispatcher(fragment: Fragment, type: Int) : OnSharedPreferenceChangeListener {
  /**
   * [RankingFragment], [WatchFragment], [WatchSettingDialogFragment], [SettingsFragment]의 [OnSharedPreferenceChangeListener].
   *  - `RankingFragment` — 0
   *  - `WatchFragment` — 1
   *  - `WatchSettingDialogFragment` — 2
   *  - `SettingsFragment` — 그 외
   */
  private val fragment: Fragment = fragment
  private val type: Int = type

  override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
    when (type) {
      0 -> {
        val f = fragment as RankingFragment
        if (key == "ADULT_SHOW_YN") {
          // The ranking reloads only when the adult setting actually differs, so rewriting the
          // same value does not trigger a refresh.
          if (f.rankingViewModel.adultShowYN != f.preferences.adultShowYn) {
            f.rankingViewModel.adultShowYN = f.preferences.adultShowYn
            f.onRefresh()
          }
        }
      }

      1 -> {
        val f = fragment as WatchFragment
        // Each watch key is reread from userInfo rather than from the sharedPreferences argument,
        // and is set on the fragment field that matches it.
        when (key) {
          "VIDEO_QUALITY_BY_NAME" -> {
            f._chatTitle.setValue(f.userInfo.videoQualityByName)
          }
          "CHAT_FONT_SIZE" -> {
            f._chatFontSize.setValue(f.userInfo.chatFontSize)
          }
          "CHAT_BACKGROUND_TRANSPARENCY" -> {
            f._chatBackgroundTransparency.setValue(f.userInfo.chatBackgroundTransparency)
          }
        }
      }

      2 -> {
        val f = fragment as WatchSettingDialogFragment
        // The dialog writes straight into its binding; IS_SOUND_EFFECT is handled here but not in
        // the WatchFragment branch.
        when (key) {
          "VIDEO_QUALITY_BY_NAME" -> {
            f.binding.setUserName(f.prefs.videoQualityByName)
          }
          "CHAT_FONT_SIZE" -> {
            f.binding.setVolume(f.prefs.chatFontSize)
          }
          "CHAT_BACKGROUND_TRANSPARENCY" -> {
            f.binding.setAlpha(f.prefs.chatBackgroundTransparency)
          }
          "IS_SOUND_EFFECT" -> {
            f.binding.setExpanded(f.prefs.isSoundEffect)
          }

        }
      }

      else -> {
        val f = fragment as SettingsFragment
        // Each key is copied from settingsPrefs into one binding property, and the setter names
        // differ from the key names, so follow the key when tracing which value lands where.
        when (key) {
          "IS_PUSH_DATA_OK" -> {
            f.binding.setVibrationEnabled(f.settingsPrefs.isPushDataOk)
          }
          "IS_AUTO_LOGIN_SAVE" -> {
            f.binding.setPushEnabled(f.settingsPrefs.isAutoLogin)
          }
          "IS_MOBILE_DATA_OK" -> {
            f.binding.setSoundEnabled(f.settingsPrefs.isMobileDataOk)
          }
        }
      }
    }
  }
}
