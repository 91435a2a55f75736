/*
 * Reacts to shared preference changes on behalf of one of five screens, chosen by the position
 * given at construction. Position 0 is home, 1 is live, 2 is the ranking pager, 3 is the chat font
 * size dialog, and any other value is the video quality dialog. Each branch casts the stored
 * fragment to its expected type and acts on a single key. It copies the new preference value into
 * the screen's binding or observable only when that value differs from the one shown. A repeated
 * notification with an unchanged value therefore does nothing, and a position that does not match
 * the fragment fails with ClassCastException on the first change.
 */
package kr.co.dalnoria.player.view.fragments.main

import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import app.databinding.LiveFragmentBinding
import app.databinding.MainListBinding2
import app.databinding.MainTabBinding2
import kr.co.dalnoria.player.view.fragments.watch.FontSizeDialogFragment
import kr.co.dalnoria.player.view.fragments.watch.QualitySettingDialogFragment

class MainFragmentPrefListener(private val fragment: Fragment, private val position: Int) :
    SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        // position tells which kind of fragment this listener serves
        when (position) {
            0 -> {
                // After this bare cast, the compiler treats fragment as HomeFragment for the rest
                // of the branch.
                fragment as HomeFragment
                when (key) {
                    "ADULT_SHOW_YN" -> {
                        val enumYn = (fragment.requireBinding() as MainListBinding2).listType
                        val appSetting = fragment.appSettings.adultShowYn
                        // When the list type differs from the app setting, the binding is updated
                        // before the main data is requested again, so the new request follows the
                        // changed adult setting.
                        if (enumYn != appSetting) {
                            fragment.requireBinding().listType = appSetting
                            fragment.requestMainData()
                        }
                    }
                }
            }
            1 -> {
                fragment as LiveFragment
                when (key) {
                    "ADULT_SHOW_YN" -> {
                        val enumYn = (fragment.requireBinding() as LiveFragmentBinding).mEnabledState
                        val prefEnumVal = fragment.configStore.adultShowYn
                        if (enumYn != prefEnumVal) {
                            // The binding and the view model both take the new value before
                            // refresh runs, so the reload uses it.
                            fragment.requireBinding().setEnabledState(prefEnumVal)
                            fragment.viewModel.adultShowYN = prefEnumVal
                            fragment.refresh()
                        }
                    }
                }
            }
            2 -> {
                fragment as RankingPagerFragment
                when (key) {
                    "ADULT_SHOW_YN" -> {
                        val enumYn = (fragment.requireBinding() as MainTabBinding2).tabType
                        val appSetting = fragment.userInfo.adultShowYn
                        // The ranking pager only changes its tab type here and makes no data
                        // request.
                        if (enumYn != appSetting) {
                            fragment.requireBinding().tabType = appSetting
                        }
                    }
                }
            }
            3 -> {
                fragment as FontSizeDialogFragment
                when (key) {
                    "CHAT_FONT_SIZE" -> {
                        val fontSize = fragment.fontSize
                        // The font size observable is set only when it differs from the stored
                        // chat font size, which avoids a redundant change notification.
                        if (fontSize.get() != fragment.prefs.chatFontSize) {
                            fontSize.set(fragment.prefs.chatFontSize)
                        }
                    }
                }
            }
            else -> {
                // Every position other than 0 to 3 lands here.
                fragment as QualitySettingDialogFragment
                when (key) {
                    "VIDEO_QUALITY_BY_NAME" -> {
                        val quality = fragment.selectedQuality
                        val appSetting = fragment.preferences.videoQualityByName
                        // The selected quality follows the stored quality name, and only an actual
                        // difference triggers set.
                        if (quality.get() != appSetting)
                            quality.set(appSetting)
                    }
                }
            }
        }
    }

}
