/*
 * Mirrors whether the text is empty into the view model's emailVisibility, INVISIBLE for null or
 * empty and VISIBLE otherwise; unlike the sibling watchers it reacts in afterTextChanged and
 * writes only when the value differs.
 */
package kr.co.dalnoria.player.bindable

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class HintVisibilityWatcher(
        private val viewModel: MyProfileBindable
): TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val visibility = if(s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

        viewModel.apply {
            if(emailVisibility != visibility){
                emailVisibility = visibility
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
