package kr.co.dalnoria.player.view.fragments.watch

import android.content.SharedPreferences
import com.google.android.material.slider.Slider
import com.google.android.material.slider.a_2

class FontSizeSliderListener(
    private val fontSizeDialog: FontSizeDialogFragment
) : a_2<Slider> {

    /**
     * The UI value always updates; the preference is written synchronously, and only when the
     * stored size differs.
     */
    override fun a(slider: Slider, value: Float) {
        fontSizeDialog.fontSize.set(value)

        // Store the chat font size only when it changed
        val prefs = fontSizeDialog.appPrefs
        if (prefs.chatFontSize != value) {
            prefs.chatFontSize = value
            val editor: SharedPreferences.Editor = prefs.preferences.edit()
            editor.putFloat("CHAT_FONT_SIZE", value)
            editor.commit()
        }
    }

}
