/*
 * Keeps the pick pager's tab binding in step with the adult-show preference. On a change to
 * ADULT_SHOW_YN, it reads the value from the fragment's userInfo and writes it to the binding's
 * enumYn only when the two differ. Every other key is ignored.
 */
package kr.co.dalnoria.player.view.fragments.main

import android.content.SharedPreferences
import app.databinding.MainTabsBinding

class PickPagerPrefListener(private val fragment: PickPagerFragment) :
    SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        when (key) {
            "ADULT_SHOW_YN" -> {
                val enumYn = (fragment.requireBinding() as MainTabsBinding).enumYn
                val userInfoEnum = fragment.userInfo.adultShowYn
                if (enumYn != userInfoEnum)
                    fragment.requireBinding().enumYn = userInfoEnum
            }
        }
    }

}
