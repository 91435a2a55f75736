/*
 * Handles the server reply to a sign-up request on the login/sign-up fragment. A recaptcha error
 * code restarts the join through recaptcha. A true result resets the form, runs optional marketing
 * tracking and logs an analytics event. Any other reply shows a failure snackbar.
 */
package kr.co.dalnoria.player.view.fragments.webview

import com.igaworks.v2.core.AbxCommon
import com.igaworks.v2.core.AdBrixRm
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.FlagConstants
import kr.co.dalnoria.player.R

internal fun LoginSignUpFragment.handleJoinResult(response: BaseResponse?) {
    // The dialog closes first, so every outcome, including the recaptcha path, leaves it
    // dismissed.
    dismissProgressDialog()

    val errorCode = response?.errorData?.code
    if (errorCode == "recaptcha") {
        recaptchaType = LoginSignUpFragment.RecaptchaType.Join
        requestRecaptcha()
        return
    }

    // A null response or a false result falls through to the failure snackbar below.
    if (response?.result == true) {
        // PropertyChangeHandler reads this flag and clicks join once validation succeeds while the
        // user has agreed.
        joinRequested = true

        val binding = requireBinding()
        binding.isAgreed = true
        formObservable.email = formObservable.emailMessage
        formObservable.birthday = formObservable.password
        socialLoginState.message = null
        formObservable.reset()

        if (FlagConstants.SELVEDEX_ENABLE) {
            val configApp = socialLoginState.configApp
            if (configApp?.externalMarketing?.get("selvedex") == true) {
                // Selvedex sign-up tracking runs only when the flag is on and the config has
                // "selvedex" set to true; a null config skips it.
                try {
                    AbxCommon.signUp(AdBrixRm.CommonSignUpChannel.ETC)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        Utility.logEvent(analytics, "회원가입", "회원가입", "회원가입완료")
        return
    }

    Utility.showSnackbar(
        requireBinding().root,
        response?.message ?: resources.getString(R.string.str_join_member_fail)
    )
}
