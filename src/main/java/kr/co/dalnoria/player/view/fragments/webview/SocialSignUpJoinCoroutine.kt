/*
 * Handles the SNS sign-up reply on the fragment. A recaptcha error code restarts the Google login
 * with the terms flag set. Any other reply is reported in a snackbar, and the login state is
 * stored first when a user is present.
 */
package kr.co.dalnoria.player.view.fragments.webview

import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

internal class SocialSignUpJoinCoroutine(
    private val fragment: SocialSignUpFragment2,
    private val response: BaseResponse?
) {
    /**
     * This runs on the main dispatcher through SocialSignUpRegisterCallback, and the progress
     * dialog is closed first so it closes on every outcome.
     */
    operator fun invoke() {
        fragment.dismissProgressDialog()
        // A null response, or one with no error data, falls through to the normal path.
        if (response?.errorData?.code == "recaptcha") {
            with(fragment) {
                isTermsRequested = true
                requestGoogleLogin()
            }
            // Returning here skips the snackbar, so no message shows while the login is retried.
            return
        }
        // The login choices and SNS token are saved, the id and password cleared and the screen
        // popped once the new member is logged in; the snackbar shows either way.
        if (!SocketVmHolder.bindableState.isUserMissing) {
            with(fragment) {
                with(getViewModel()) {
                    setIdSave(fragment.primaryOption)
                    setAutoLogin(fragment.secondaryOption)
                    setSavedUserId("")
                    setSavedUserPw("")
                    partnerPair = null
                    setTokenSns(fragment.snsType)
                    setToken(fragment.token)
                    setTokenExpire(fragment.tokenExpire)
                    setTokenType(fragment.tokenType)
                    setSnsCode(fragment.code)
                }

                Utility.logEvent(analytics.value, "회원가입", "SNS회원가입", "회원가입완료")
                Utility.hideKeyboard(fragment, null)
                fragment.popBackStack()
            }
        }
        // When the response or its message is null, the generic login-fail string is shown.
        Utility.showSnackbar(fragment.requireBinding().root, response?.message ?: fragment.resources.getString(R.string.str_login_fail))
    }
}
