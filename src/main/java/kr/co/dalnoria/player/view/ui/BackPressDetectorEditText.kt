/*
 * An edit text that reports enter and back key presses to an optional listener by intercepting
 * them before the input method gets them. Assigning a listener, through the property or the
 * setter, turns interception on, and clearing it restores default key handling.
 */
package kr.co.dalnoria.player.view.ui

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

class BackPressDetectorEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    var backPressListener: BackPressListener? = null

    init {
        // This runs after the superclass constructor has applied attrs, so it replaces any
        // inputType given in XML.
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }

    // With a listener set, enter and back keys are consumed before the IME sees them.
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        backPressListener?.let {
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    // The listener fires once, on the down event, but true is still returned for
                    // the up event, so neither half reaches the default handling.
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        it.onEnterPressed()
                    }
                    return true
                }

                KeyEvent.KEYCODE_BACK -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        it.onBackPressed()
                    }
                    return true
                }

                else -> {
                    return super.onKeyPreIme(keyCode, event)
                }
            }
        }
        // With no listener, every key falls through to the default handling.
        return super.onKeyPreIme(keyCode, event)
    }

    /**
     * Null turns interception off.
     */
    fun setOnBackPressListener(listener: BackPressListener?) {
        this.backPressListener = listener
    }

    interface BackPressListener {
        fun onEnterPressed()
        fun onBackPressed()
    }

}
