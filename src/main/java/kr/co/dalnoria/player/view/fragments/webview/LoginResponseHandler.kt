/*
 * Processes the reply to an ID/password login on the main thread. When a session exists, it saves
 * the save-id, auto-login and credential choices, clears the social token fields and leaves the
 * screen. Otherwise it clears both form error slots, then either requests recaptcha or puts the
 * error on one slot, chosen by the error code.
 */
package kr.co.dalnoria.player.view.fragments.webview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.utility.UserSessionHolder
import kr.co.dalnoria.player.R

internal class LoginResponseHandler(
    private val fragment: LoginSignUpFragment,
) : (BaseResponse?) -> Unit {
    override fun invoke(response: BaseResponse?) {
        // Runs on Dispatchers.Main because it touches views and bindable fields; the new scope is
        // not tied to the fragment's lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            fragment.dismissProgressDialog()

            // Once logged in, social token fields are blanked, the typed email and birthday are
            // kept, and the screen is popped.
            if (UserSessionHolder.isLoggedIn()) {
                fragment.socialLoginState.setTokenSns("")
                fragment.socialLoginState.setToken("")
                fragment.socialLoginState.setTokenExpire(0L)
                fragment.socialLoginState.setTokenType("")
                fragment.socialLoginState.setSnsCode("")
                fragment.socialLoginState.setIdSave(fragment.formObservable.isEmailFilled)
                fragment.socialLoginState.setAutoLogin(fragment.formObservable.isEnabled)
                fragment.socialLoginState.setSavedUserId(fragment.formObservable.email)
                fragment.socialLoginState.setSavedUserPw(fragment.formObservable.birthday)

                // The keyboard is hidden only when both the view and the context are non-null.
                fragment.view?.let { fragment.context?.let { context -> Utility.hideKeyboard(context, it) } }
                fragment.popBackStack()
                return@launch
            }

            // Both error slots are reset before the checks, so only the branch taken below shows
            // an error; the recaptcha path leaves them reset.
            fragment.formObservable.isPasswordEnabled = false
            fragment.formObservable.emailTextColor = R.color.color_line_focus_out
            fragment.formObservable.idMessage = ""
            fragment.formObservable.isNicknameAvailable = false
            fragment.formObservable.emailLineColor = R.color.color_line_focus_out
            fragment.formObservable.userId = ""
            fragment.requireBinding().root.clearFocus()

            val errorCode = response?.errorData?.code
            if (errorCode == "recaptcha") {
                fragment.recaptchaType = LoginSignUpFragment.RecaptchaType.Login
                fragment.requestRecaptcha()
                return@launch
            }

            // wrongId and noid mark the email slot; any other code, or a null response, marks the
            // second slot.
            if (response?.errorData?.code == "wrongId" || response?.errorData?.code == "noid") {
                fragment.formObservable.isPasswordEnabled = true
                fragment.formObservable.emailTextColor = R.color.signUpError
                // The server message wins, with the localized login-fail string as the fallback;
                // the same rule applies in the else branch.
                fragment.formObservable.idMessage =
                    response?.message ?: fragment.getString(R.string.str_login_fail)
            } else {
                fragment.formObservable.isNicknameAvailable = true
                fragment.formObservable.emailLineColor = R.color.signUpError
                fragment.formObservable.userId =
                    response?.message ?: fragment.getString(R.string.str_login_fail)
            }
        }
    }
}
