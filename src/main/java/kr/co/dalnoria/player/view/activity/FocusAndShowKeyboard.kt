/*
 * Focuses an EditText, moves the cursor to the end of any existing text, and asks the input method
 * manager to show the soft keyboard for it.
 */
package kr.co.dalnoria.player.view.activity

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class FocusAndShowKeyboard(private val activity: MainActivity) : (EditText) -> Unit {
    override fun invoke(arg: EditText) {
        arg.run {
            requestFocus()
            val s = text
            val len = s?.length ?: 0
            if (len > 0) {
                setSelection(len)
            }
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, 0)
        }
    }
}
