/*
 * On every slider change, including changes made in code, since fromUser is ignored, it sets the
 * dialog's fontSize to the new value. When the value differs from prefs.chatFontSize, it updates
 * that cached value and writes it under "CHAT_FONT_SIZE".
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.content.SharedPreferences
import com.google.android.material.slider.Slider

class FontSizeSliderListener(
    private val fontSizeDialog: FontSizeDialogFragment
) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        fontSizeDialog.fontSize.set(value)

        // Store the chat font size only when it changed
        val prefs = fontSizeDialog.prefs
        if (prefs.chatFontSize != value) {
            prefs.chatFontSize = value
            val editor: SharedPreferences.Editor = prefs.prefs.edit()
            editor.putFloat("CHAT_FONT_SIZE", value)
            // commit writes synchronously on the calling thread, so the value is already stored
            // once this returns.
            editor.commit()
        }
    }

}
