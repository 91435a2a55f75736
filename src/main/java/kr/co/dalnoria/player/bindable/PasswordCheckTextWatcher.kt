/*
 * Checks the password-confirmation field on each edit and writes its message, colors and validity
 * flag into the shared form, then recomputes overall form validity. A confirmation is valid only
 * when its length is within the form's password bounds, it passes matchesPasswordRules, and it
 * equals form.password. The checks run in that order, so the first one that fails picks the
 * message.
 */
package kr.co.dalnoria.player.bindable

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

class PasswordCheckTextWatcher(
    private val form: SignUpFormObservable
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        (if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE).apply {
            // passwordCheckVisibility has no notifying setter, so the change is announced here,
            // and only when it differs.
            if (form.passwordCheckVisibility != this) {
                form.passwordCheckVisibility = this
                form.notifyPropertyChanged(BR.passwordCheckVisibility)
            }
        }

        // The range is inclusive: with bounds 8 and 15, lengths 8 through 15 are checked further,
        // while 7 or 16 fall to the else branch.
        when (form.passwordCheck.length) {
            in form.passwordMinLength..form.passwordMaxLength -> {
                when {
                    // Example: 'abcdefgh' has one character class and stops here with the rule
                    // error; 'abcdEF12' has three and goes on to the equality check.
                    !form.matchesPasswordRules(form.passwordCheck) -> {
                        form.passwordCheckMessage = form.context.getString(R.string.str_error_regex_pw)
                        form.passwordCheckMessageColor = R.color.signUpError
                        form.isPasswordCheckValid = false
                    }
                    // Reached only for a confirmation that follows the rules, so a mismatch
                    // message never hides a rule violation.
                    form.password != form.passwordCheck -> {
                        form.passwordCheckMessage =
                            form.context.getString(R.string.str_error_pw_check)
                        form.passwordCheckMessageColor = R.color.signUpError
                        form.isPasswordCheckValid = false
                    }
                    else -> {

                        form.passwordCheckMessage =
                            form.context.getString(R.string.str_error_pw_check_ok)

                        form.passwordCheckMessageColor = R.color.color_777777
                        form.showPasswordCheckHighlight = false
                        form.passwordCheckTextColor = R.color.color_focus

                        form.isPasswordCheckValid = true
                        form.passwordCheckLineColor = R.color.color_focus
                    }
                }
            }
            else -> {
                // Any length outside the range, including empty, makes the confirmation invalid
                // and clears its message.
                form.isPasswordCheckValid = false
                form.passwordCheckMessage = ""

                // Colors change only when error display is on. Empty input returns to neutral;
                // non-empty text of the wrong length turns the message to the error color.
                if (form.showPasswordCheckError) {
                    when {
                        s.isNullOrEmpty() -> {
                            form.passwordCheckLineColor = R.color.color_focus
                            form.passwordCheckTextColor = R.color.color_focus
                            form.showPasswordCheckHighlight = false
                            R.color.color_777777
                        }
                        else -> {
                            R.color.signUpError
                        }
                    }.apply {
                        form.passwordCheckMessageColor = this
                    }
                }
            }
        }

        // Runs after every edit so that isFormValid follows isPasswordCheckValid.
        SignUpFormObservable.refreshFormValid(form)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }
}
