/*
 * Processes the reply to a social login for one provider, holding the token data that was sent. On
 * the main thread it routes an unregistered user to social sign-up, or stores the token data and
 * leaves when a session exists. A reply without a true result also logs the provider out. Every
 * path except sign-up ends with a snackbar and closing the progress dialog.
 */
package kr.co.dalnoria.player.view.fragments.webview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.utility.UserSessionHolder
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.SocialSignUpArgs

/**
 * Holds the values sent in the request, so they can be passed to sign-up or saved after the reply.
 */
internal class SocialLoginResponseHandler(
    private val fragment: LoginSignUpFragment,
    private val sns: String,
    private val token: String,
    private val tokenExpire: Long,
    private val tokenType: String,
    private val code: String,
) : (BaseResponse?) -> Unit {
    override fun invoke(response: BaseResponse?) {
        CoroutineScope(Dispatchers.Main).launch {
            // "notJoinUser" with result false opens social sign-up with the same token data and
            // skips everything below: over the page for a popup's login, else in the nav graph.
            if (response?.errorData != null && response.result == false && response.errorData?.code == "notJoinUser") {
                // The current screen is popped before sign-up is shown.
                fragment.popBackStack()

                // The save-id and auto-login choices are read here and handed to sign-up.
                val emailFilled = fragment.formObservable.isEmailFilled
                val enabled = fragment.formObservable.isEnabled
                if (fragment.dismissDirectly) SocialSignUpFragment2(sns, token, tokenType, tokenExpire, code, emailFilled, enabled)
                    .show(fragment.requireActivity().supportFragmentManager, "LoginSignUpFragment")
                else fragment.navHostFragment.navController.navigate(SocialSignUpArgs(sns, token, tokenType, tokenExpire, code, emailFilled, enabled))
                return@launch
            }

            // Once logged in, the provider token data is stored in socialLoginState and email and
            // birthday are cleared before the screen pops.
            if (UserSessionHolder.isLoggedIn()) {
                fragment.socialLoginState.setIdSave(fragment.formObservable.isEmailFilled)
                fragment.socialLoginState.setAutoLogin(fragment.formObservable.isEnabled)
                fragment.socialLoginState.setSavedUserId("")
                fragment.socialLoginState.setSavedUserPw("")
                fragment.socialLoginState.setTokenSns(sns)
                fragment.socialLoginState.setToken(token)
                fragment.socialLoginState.setTokenExpire(tokenExpire)
                fragment.socialLoginState.setTokenType(tokenType)
                fragment.socialLoginState.setSnsCode(code)

                // The keyboard is hidden only when both the view and the context are non-null.
                fragment.view?.let {
                    fragment.context?.let { context -> Utility.hideKeyboard(context, it) }
                }

                fragment.popBackStack()
            }

            // For example, result false with sns "KAKAO" calls kakaoLoginHelper.logout(); an sns
            // outside the three names logs nothing out.
            if (response?.result != true) {
                when (sns) {
                    "NAVER" -> fragment.naverLoginHelper.logout()
                    "KAKAO" -> fragment.kakaoLoginHelper.logout()
                    "GOOGLE" -> fragment.googleLoginHelper.signOut()
                }
            }

            // No return follows the logged-in branch, so this snackbar also runs there, using the
            // login-fail string when the message is null.
            Utility.showSnackbar(
                fragment.requireBinding().root,
                response?.message ?: fragment.resources.getString(R.string.str_login_fail)
            )
            // The dialog is dismissed after the snackbar; the notJoinUser path returns before
            // reaching this line.
            fragment.dismissProgressDialog()
        }
    }
}
