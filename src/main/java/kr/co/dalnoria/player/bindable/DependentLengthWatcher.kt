/*
 * Watches one sign-up text field. It toggles that field's top view between INVISIBLE (empty) and
 * VISIBLE, and recomputes `isTermsAccepted` from the text length. It works in tandem with
 * `FieldLengthWatcher`: each watcher sets only its own half of the check, and both rebuild
 * `isAgreed` from `isEmailVerified && isTermsAccepted`.
 */
package kr.co.dalnoria.player.bindable

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import kr.co.dalnoria.player.BR

class DependentLengthWatcher(
    val owner: SignUpFormObservable
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        owner.apply {
            val newMessageVisibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            if (emailMessageColor != newMessageVisibility) {
                emailMessageColor = newMessageVisibility
                notifyPropertyChanged(BR.loginPwTopView)
            }
            val pwLength = s?.length ?: 0
            // The bounds are inclusive, and null text counts as length 0. For example, with
            // `codeMinLength` 4 and `codeMaxLength` 12, lengths 4 and 12 pass and 13 fails.
            isTermsAccepted =
                codeMinLength <= pwLength && pwLength <= codeMaxLength
            val agreed = isEmailVerified && isTermsAccepted
            if (isAgreed != agreed) {
                isAgreed = agreed
                notifyPropertyChanged(BR.loginValidationSuccess)
            }
        }
    }

}
