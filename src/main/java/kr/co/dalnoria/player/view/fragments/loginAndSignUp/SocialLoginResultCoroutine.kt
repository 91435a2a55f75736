/*
 * Handles the server response to a social (SNS) login. A notJoinUser error sends the user to
 * social sign-up with the provider token data and returns early. Otherwise, if the user is not
 * logged in, the token data goes into signUpArgs and the screen is popped. A failed or missing
 * response also signs out of the matching provider SDK. Finally the response message is shown.
 */
package kr.co.dalnoria.player.view.fragments.loginAndSignUp

import kr.co.dalnoria.player.view.fragments.webview.LoginSignUpFragment

import kr.co.dalnoria.player.SocialSignUpArgs
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

suspend fun socialLoginResultCoroutine(
    response: BaseResponse?,
    fragment: LoginSignUpFragment,
    sns: String,
    token: String,
    tokenExpire: Long,
    tokenType: String,
    code: String
) {
    // On this path the function returns before the message is shown and before the progress dialog
    // is dismissed.
    if (response?.errorData != null && response.result == false && response.errorData?.code == "notJoinUser") {
        fragment.navHostFragment.navController.apply {
            // The login screen is popped inclusively only when it is the current destination, so
            // social sign-up replaces it on the back stack.
            currentDestination?.id?.let { destinationId ->
                if (destinationId == R.id.loginSignUpFragment) {
                    popBackStack(R.id.loginSignUpFragment, true)
                }
            }

            val saveId = fragment.formObservable.isEmailFilled
            val autoLogin = fragment.formObservable.isEnabled
            navigate(
                SocialSignUpArgs(
                    sns, token, tokenType, tokenExpire, code, saveId, autoLogin
                )
            )
        }
        return
    }

    val isLoggedIn = SocketVmHolder.bindableState.isLoggedIn

    if (!isLoggedIn) {
        fragment.signUpArgs.run {

            setIdSave(fragment.formObservable.isEmailFilled)
            setAutoLogin(fragment.formObservable.isEnabled)
            // The saved email credentials are blanked here, and the provider token fields below
            // are filled in their place.
            setSavedUserId("")
            setSavedUserPw("")

            setTokenSns(sns)
            setToken(token)
            setTokenExpire(tokenExpire)
            setTokenType(tokenType)
            setSnsCode(code)
        }

        fragment.view?.let {
            fragment.context?.let { ctx ->
                Utility.hideKeyboard(ctx, it)
            }
        }
        fragment.popBackStack()
    }

    // This runs when the response is null or result is false; any sns value other than the three
    // listed does no sign-out.
    response?.takeIf { it.result } ?: run {
        when (sns) {
            "NAVER" -> {
                fragment.naverLoginHelper.logout()
            }
            "KAKAO" -> {
                fragment.kakaoLoginHelper.logout()
            }
            "GOOGLE" -> {
                fragment.googleSignInHelper.signOut()
            }
        }
    }

    // The message is shown for both success and failure; a null message falls back to
    // str_login_fail.
    Utility.showMessage(
        fragment.requireBinding().root, response?.message ?: fragment.resources.getString(
            R.string.str_login_fail
        )
    )
    fragment.dismissProgressDialog()
}
