/*
 * Counterpart of `DependentLengthWatcher` for the other login field. It shows or hides that
 * field's top view, sets `isEmailVerified` from the text length bounds, and recomputes the shared
 * `isAgreed` flag.
 */
package kr.co.dalnoria.player.bindable

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import kr.co.dalnoria.player.BR

class FieldLengthWatcher(
    val owner: SignUpFormObservable
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {

        owner.apply {
            val newMessageVisibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            if (emailVisibility != newMessageVisibility) {
                emailVisibility = newMessageVisibility
                notifyPropertyChanged(BR.loginIdTopView)
            }
            // emailVerified
            val emailLength = s?.length ?: 0
            // The bounds `nicknameMinLength`..`nicknameMaxLength` are inclusive. An empty or null
            // text counts as 0, so it fails whenever the minimum is above zero.
            isEmailVerified = nicknameMinLength <= emailLength && emailLength <= nicknameMaxLength
            // Each watcher updates only its own flag. So `loginValidationSuccess` turns true only
            // once both fields have been edited into range.
            val agreed = isEmailVerified && isTermsAccepted
            if (isAgreed != agreed) {
                isAgreed = agreed
                notifyPropertyChanged(BR.loginValidationSuccess)
            }
        }
    }
}
