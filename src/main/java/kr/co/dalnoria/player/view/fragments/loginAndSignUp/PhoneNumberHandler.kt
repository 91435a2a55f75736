/*
 * Forwards the callback argument, cast to String, to onPhoneNumberInput; a null or non-String
 * argument throws.
 */
package kr.co.dalnoria.player.view.fragments.loginAndSignUp

import kr.co.dalnoria.player.view.fragments.webview.LoginSignUpFragment

class PhoneNumberHandler(private val fragment: LoginSignUpFragment) : (Any?) -> Unit {
    override fun invoke(phoneNumber: Any?) {
        fragment.onPhoneNumberInput(phoneNumber as String)
    }
}
