/*
 * Applies the result of an email login to a LoginSignUpFragment. It first closes the progress
 * dialog. If the shared socket state is not logged in, it fills signUpArgs and closes the screen.
 * After that it always resets the form's error fields, then writes a failure message into one of
 * two form fields, chosen by the response's error code.
 */
package kr.co.dalnoria.player.view.fragments.loginAndSignUp

import kr.co.dalnoria.player.view.fragments.webview.LoginSignUpFragment

import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

suspend fun loginResultCoroutine(fragment: LoginSignUpFragment, response: BaseResponse?) {
    fragment.run {
        dismissProgressDialog()
        // The login state is read from SocketVmHolder, not from the response, so the response only
        // decides which error field is filled.
        val isLoggedIn = SocketVmHolder.bindableState.isLoggedIn
        if (!isLoggedIn) {
            // The SNS token fields are blanked and the form's current checkbox and text values are
            // stored, so the saved state reflects an email login.
            signUpArgs.apply {
                setTokenSns("")
                setToken("")
                setTokenExpire(0L)
                setTokenType("")
                setSnsCode("")
                setIdSave(formObservable.isEmailFilled)
                setAutoLogin(formObservable.isEnabled)
                setSavedUserId(formObservable.email)
                setSavedUserPw(formObservable.birthday)
            }

            view?.let {
                context?.let { ctx ->
                    Utility.hideKeyboard(ctx, it)
                }
            }
            popBackStack()
        }

        // The error state is reset before the branches below so that only one of the two error
        // fields ends up set.
        formObservable.run {
            isPasswordEnabled = false
            emailLineColor = R.color.color_line_focus_out;idMessage = ""
            isNicknameAvailable = false
            emailTextColor = R.color.color_line_focus_out
            userId = ""
            requireBinding().root.clearFocus()
        }

        // A null response or missing error code becomes "", which goes to the else branch.
        val errorCode = response?.errorData?.code ?: ""
        // "recaptcha" also falls through to the else branch below.
        if (errorCode == "recaptcha") {
            formObservable.isLoading = true
        }
        if (errorCode == "wrongId" || errorCode == "noid") {
            formObservable.isPasswordEnabled = true
            formObservable.emailLineColor = R.color.signUpError
            // Only a null message falls back here; an empty message is shown as empty.
            val message = response?.message ?: getString(R.string.str_login_fail)
            formObservable.idMessage = message
        } else {
            formObservable.isNicknameAvailable = true
            formObservable.emailTextColor = R.color.signUpError
            // Unlike the branch above, an empty message is also replaced by the str_login_fail
            // text.
            val message = response?.message?.ifEmpty { null } ?: getString(R.string.str_login_fail)
            formObservable.userId = message
        }
    }
}
