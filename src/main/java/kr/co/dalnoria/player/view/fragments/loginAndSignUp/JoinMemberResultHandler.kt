/*
 * Applies the server's reply to a join request on the login fragment. It closes the progress
 * dialog and records a "recaptcha" error code for SignUpFailureListener. On success it marks the
 * join done, clears form and social-login state, may hide the watch chat, reports the sign-up to
 * AdBrix, logs an analytics event and returns. Any other reply shows the server message or a
 * default failure string.
 */
package kr.co.dalnoria.player.view.fragments.loginAndSignUp

import kr.co.dalnoria.player.view.fragments.webview.LoginSignUpFragment

import com.igaworks.v2.core.AbxCommon
import com.igaworks.v2.core.AdBrixRm
import kr.co.dalnoria.player.FlagConstants
import kr.co.dalnoria.player.http.model.ConfigAppResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.R

class JoinMemberResultHandler(
    private val fragment: LoginSignUpFragment,
    private val response: BaseResponse?
) {
    fun handle() {
        fragment.dismissProgressDialog()
        val errorData = response?.errorData
        val code = if (response != null && errorData != null) errorData.code else null
        // The flag is set whatever the result, so a later kind-0 task failure shows the recaptcha
        // popup.
        if (code == "recaptcha") {
            fragment.recaptchaRequired = true
        }
        if (response != null && response.result) {
            fragment.joinDone = true
            fragment.requireBinding().setAgreed(true)
            fragment.formObservable.email = fragment.formObservable.emailMessage
            fragment.formObservable.birthday = fragment.formObservable.password
            fragment.socialLoginState.message = null
            fragment.formObservable.reset()
            // as? yields null when no WatchFragment holds that id, which skips the chat change.
            val watchInstance = fragment.requireActivity().getSupportFragmentManager()
                .findFragmentById(R.id.watchFragment) as? WatchFragment
            watchInstance?.let {
                // A null fanRankVisible is not equal to true, so the chat stays as it is. The chat
                // is hidden only for WATCH provisioning with the rank shown.
                if (it.fanRankVisible?.get() == true) {
                    if (fragment.provisionType == ProvisionType.WATCH) {
                        it.chatVisible.set(false)
                    }
                }
            }
            if (FlagConstants.SELVEDEX_ENABLE) {
                val configAppResponse: ConfigAppResponse? =
                    fragment.mainViewModel.configAppResponse
                if (configAppResponse != null) {
                    val external = configAppResponse.externalMarketing
                    if (external != null) {
                        val selvedex = external["selvedex"]
                        // Sent only when the flag and the config's selvedex entry are both true;
                        // errors are printed, not thrown.
                        if (selvedex != null && selvedex) {
                            try {
                                AbxCommon.signUp(
                                    AdBrixRm.CommonSignUpChannel.ETC
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
            Utility.logEvent(fragment.analytics.value, "회원가입", "회원가입", "회원가입완료")
            return
        }
        // A null or empty message falls back to str_join_member_fail; for example, message ""
        // shows the default string.
        Utility.showSnackbar(
            fragment.requireBinding().root,
            response?.message?.takeIf { it.length != 0 }
                ?: fragment.resources.getString(R.string.str_join_member_fail)
        )
    }
}
