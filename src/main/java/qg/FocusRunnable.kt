package qg

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment

/** Posted on a message-write field: focuses it and brings up the keyboard for it. */
class FocusRunnable(private val editText: EditText, private val fragment: Fragment) : Runnable {
    override fun run() {
        editText.requestFocus()
        // A fragment already detached when the post runs gets no keyboard.
        val imm = fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.showSoftInput(editText, 0)
    }
}
