/*
 * Mirrors whether the edited text is empty into the view model's mobileVisibility: INVISIBLE for
 * null or empty text and VISIBLE otherwise, checked in onTextChanged and written only when the
 * value actually differs.
 */
package kr.co.dalnoria.player.bindable

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class ClearTextWatcher(
        private val viewModel: MyProfileBindable
): TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val visibility = if(s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

        viewModel.apply {
            if(mobileVisibility != visibility){
                mobileVisibility = visibility
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

    }
}
