/*
 * Handles a recaptcha result. A non-null token is stored as the pending action, a non-empty one
 * also closes progress and calls onCancel, and then the terms flag is reset.
 */
package kr.co.dalnoria.player.view.fragments.webview

import recaptcha.RecaptchaVerifier

internal class SocialSignUpResultHandler(
    private val fragment: SocialSignUpFragment2
) {
    operator fun invoke(result: RecaptchaVerifier.Response) {
        // A null token leaves every fragment field unchanged.
        result.token()?.let { pendingAction ->
            fragment.pendingAction = pendingAction

            if (pendingAction.isNotEmpty()) {
                with(fragment) {
                    dismissProgressDialog()
                    requireBinding().root
                    onCancel()
                }
            }

            fragment.isTermsRequested = false
        }
    }
}
