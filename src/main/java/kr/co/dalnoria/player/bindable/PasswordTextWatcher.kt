/*
 * Checks the main password field on each edit and keeps the confirmation field in step with it. A
 * password of valid length that fails matchesPasswordRules shows the rule error. A password that
 * passes shows the OK message, resets the highlight colors, and judges the existing confirmation
 * again against the new password, since the confirmation watcher runs only when its own text
 * changes. Every path ends by recomputing form validity.
 */
package kr.co.dalnoria.player.bindable

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

class PasswordTextWatcher(
    private val form: SignUpFormObservable
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        (if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE).apply {
            // passwordVisibility has no notifying setter, so the change is announced here, and
            // only when it differs.
            if (form.passwordVisibility != this) {
                form.passwordVisibility = this
                form.notifyPropertyChanged(BR.passwordVisibility)
            }
        }

        // The bounds are inclusive: with 8 and 15, a 7-character password goes to the else branch.
        when (form.password.length) {
            in form.passwordMinLength..form.passwordMaxLength -> {
                when {
                    !form.matchesPasswordRules(form.password) -> {
                        // Confirmation validity is cleared whenever the password breaks the rules,
                        // even if the two fields still match, so the form cannot become valid.
                        form.isPasswordCheckValid = false
                        form.passwordMessage = form.context.getString(R.string.str_error_regex_pw)
                        form.passwordMessageColor = R.color.signUpError
                    }
                    else -> {
                        form.passwordMessage = form.context.getString(R.string.str_signup_pw_ok)

                        form.passwordFocusColor = R.color.color_focus
                        // passwordFocusColor has no notifying setter, so each write is followed by
                        // an explicit notify.
                        form.notifyPropertyChanged(BR.passwordFocusColor)

                        form.passwordMessageColor = R.color.color_777777
                        form.showPasswordHighlight = false

                        form.passwordCheckColor = R.color.color_focus

                        when {
                            // Example: password 'abcdEF12' with confirmation 'abcdEF13' lands here
                            // and flags the confirmation. An empty confirmation goes to the else
                            // branch with no error.
                            form.passwordCheck.isNotEmpty() && form.password != form.passwordCheck -> {
                                form.isPasswordCheckValid = false
                                form.passwordCheckMessage =
                                    form.context.getString(R.string.str_error_pw_check)
                                form.passwordCheckMessageColor = R.color.signUpError
                                form.passwordCheckLineColor = R.color.signUpError

                                form.showPasswordCheckHighlight = true
                            }
                            else -> {
                                // Valid only when something was typed. The rule check is not
                                // repeated for the confirmation, because a value equal to a
                                // password that passed is itself within length and rules.
                                form.isPasswordCheckValid = form.passwordCheck.isNotEmpty()

                                form.passwordCheckMessage = if (form.passwordCheck.isEmpty()) {
                                    ""
                                } else {
                                    form.context.getString(R.string.str_error_pw_check_ok)
                                }

                                form.passwordCheckMessageColor = R.color.color_777777

                                // Line and text colors return to the unfocused look; the text
                                // color depends on whether the confirmation is empty.
                                form.passwordCheckLineColor = R.color.color_line_focus_out

                                form.showPasswordCheckHighlight = false

                                form.passwordCheckTextColor = if (form.passwordCheck.isNotEmpty()) {
                                    R.color.color_text_focus_out
                                } else {
                                    R.color.color_line_focus_out
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Any length outside the range, including empty, invalidates the confirmation and
                // clears the password message.
                form.isPasswordCheckValid = false
                form.passwordMessage = ""

                if (form.showPasswordError) {
                    when {
                        // Empty input resets the colors to focus and neutral; non-empty text of
                        // the wrong length gets the error color.
                        s.isNullOrEmpty() -> {
                            form.passwordFocusColor = R.color.color_focus
                            form.notifyPropertyChanged(BR.passwordFocusColor)
                            form.passwordCheckColor = R.color.color_focus
                            form.showPasswordHighlight = false
                            R.color.color_777777
                        }
                        else -> {
                            R.color.signUpError
                        }
                    }.apply {
                        form.passwordMessageColor = this
                    }
                }
            }
        }

        SignUpFormObservable.refreshFormValid(form)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }
}
