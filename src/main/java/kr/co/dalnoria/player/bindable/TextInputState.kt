/*
 * Holds the bindable state of text inputs: text, clear-button and hint visibility, and underline
 * and title colours for the userId and item fields. `textWatcher` and `hintWatcher` update this
 * state as the user types. `focusListener` switches the colours on focus, and each change is
 * notified only when the value really changes.
 */
package kr.co.dalnoria.player.bindable

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.BaseObservable
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

class TextInputState(
    text: String
) : BaseObservable() {
    var text = text
    var hint: String = ""
    var clearButtonVisibility = View.GONE
    var hintVisibility = View.GONE
    /**
     * These colour fields hold colour resource ids, not colour ints. They start at the focus-out
     * resources.
     */
    var userIdLineColor : Int =R.color.color_line_focus_out
    var itemLineColor : Int =R.color.color_line_focus_out
    var userIdTextColor : Int =R.color.color_text_focus_out
    var itemTextColor : Int =R.color.color_text_focus_out
    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val newText = s.toString()
            // Setting the same text again, for instance from the binding, does not raise another
            // `userId` notification.
            if (this@TextInputState.text != newText) {
                this@TextInputState.text = newText
                notifyPropertyChanged(BR.userId)
            }

            // Deleting the last character makes the text empty, which hides the clear button
            // (GONE). Typing the first character shows it.
            val newVisibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (clearButtonVisibility != newVisibility) {
                clearButtonVisibility = newVisibility
                notifyPropertyChanged(BR.userIdTopView)
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Tracks only whether the watched field is empty and stores none of its text.
     */
    val hintWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val newVisibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (hintVisibility != newVisibility) {
                hintVisibility = newVisibility
                notifyPropertyChanged(BR.itemTopView)
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * `this` is passed during construction. The listener reads these fields only when focus events
     * arrive, after construction has finished.
     */
    val focusListener = BindingFocusListener(this,0)
}
