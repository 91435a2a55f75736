/*
 * Watches the sign-up form for loginValidationSuccess and clicks the join button once, when the
 * user has agreed and a join was requested.
 */
package kr.co.dalnoria.player.view.fragments.webview

import androidx.databinding.Observable
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.bindable.SignUpFormObservable

internal class PropertyChangeHandler(
    private val fragment: LoginSignUpFragment,
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        if (sender is SignUpFormObservable && propertyId == BR.loginValidationSuccess) {
            if (fragment.formObservable.isAgreed && fragment.joinRequested) {
                // The flag is cleared before the click, so a repeated notification cannot trigger
                // a second join.
                fragment.joinRequested = false
                fragment.requireBinding().join.callOnClick()
            }
        }
    }
}
