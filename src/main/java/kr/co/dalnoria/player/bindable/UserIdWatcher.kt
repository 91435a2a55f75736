/*
 * Watches the nickname input: it sets nickVisibility from whether the text is empty, then passes
 * the text to changeNickname with a SignUpResponseHandler bound to the same model, which applies
 * the reply to the nickname field's colors and message.
 */
package kr.co.dalnoria.player.bindable

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class UserIdWatcher(
        private val viewModel: MyProfileBindable
): TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val visibility = if(s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

        viewModel.apply {
            if(nickVisibility != visibility){
                nickVisibility = visibility
            }

            // Checks the typed nickname on the server on every change
            viewModel.changeNickname(MyProfileBindable::class.java.name, s.toString(), SignUpResponseHandler(this))
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
