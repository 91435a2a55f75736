package kr.co.dalnoria.player.bindable

import android.view.View
import kr.co.dalnoria.player.R

/**
 * Recolours the sign-up form's nickname line and label as the nickname field gains or loses focus.
 * While the nickname error is highlighted the error colour stays.
 */
class NicknameFocusListener(private val form: SignUpFormObservable) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val color = when {
            form.showNicknameHighlight -> R.color.signUpError
            hasFocus -> R.color.color_focus
            else -> R.color.color_line_focus_out
        }
        form.nicknameLineColor = color
        form.nicknameLabelColor = color
    }
}
