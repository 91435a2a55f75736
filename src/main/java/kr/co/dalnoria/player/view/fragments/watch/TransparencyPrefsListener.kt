/*
 * Keeps the dialog's transparency observable in step with the stored chat background transparency
 * whenever that preference key changes.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.content.SharedPreferences

class TransparencyPrefsListener(
    private val fragment: TransparencyDialogFragment
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, s: String?) {
        when (s) {
            "CHAT_BACKGROUND_TRANSPARENCY" -> {
                // Sets the observable only when the values differ, so a value the slider just
                // saved is not set again; other keys are ignored.
                if (fragment.transparency.get() != fragment.preferences.chatBackgroundTransparency) {
                    fragment.transparency.set(fragment.preferences.chatBackgroundTransparency)
                }
            }
        }
    }
}
