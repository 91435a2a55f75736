/*
 * Applies slider moves to the dialog's transparency and saves them to preferences.
 */
package kr.co.dalnoria.player.view.fragments.watch

import com.google.android.material.slider.Slider

class TransparencySliderListener(
    private val fragment: TransparencyDialogFragment
) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // The observable is set on every change, whether it comes from the user or from code.
        fragment.transparency.set(value)

        val preferences = fragment.preferences
        // Saves only when the value differs from the stored one; commit writes synchronously on
        // the calling thread.
        if (preferences.chatBackgroundTransparency != value) {
            preferences.chatBackgroundTransparency = value
            val editor = preferences.prefs.edit()
            editor.putFloat("CHAT_BACKGROUND_TRANSPARENCY", value)
            editor.commit()
        }
    }
}
