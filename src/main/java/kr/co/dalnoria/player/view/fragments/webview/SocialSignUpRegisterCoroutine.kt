/*
 * Sends the SNS sign-up request through the main view model. The request carries the fragment's
 * stored token fields, the binding's selected flag, an optional advertising id and the recaptcha
 * token, and the reply is routed to SocialSignUpRegisterCallback.
 */
package kr.co.dalnoria.player.view.fragments.webview

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import kr.co.dalnoria.player.http.model.base.ENUMYN

import app.databinding.SocialSignUpBinding

@Suppress("unused", "SpellCheckingInspection")
internal class SocialSignUpRegisterCoroutine(
    private val fragment: SocialSignUpFragment2,
    private val partner: String,
    private val copyRecaptchaToken: String
) {
    suspend operator fun invoke() {
        with(fragment) {
            // The binding's selected flag is sent as Y or N, and the advertising id is looked up
            // only when the app config enables sending it.
            getMainViewModel().requestSnsSignUp(
                SocialSignUpFragment2::class.java.name,
                snsType,
                token,
                tokenExpire,
                tokenType,
                code,
                if ((requireBinding() as SocialSignUpBinding).selected) ENUMYN.Y else ENUMYN.N,
                partner,
                if (getViewModel().configAppResponse?.isSendAdId == true) {
                    try {
                        // getAdvertisingIdInfo does blocking I/O and throws on the main thread, so
                        // this invoke must run off it.
                        AdvertisingIdClient.getAdvertisingIdInfo(requireContext()).id
                    } catch (e: Exception) {
                        // the advertising id is optional, sign-up goes on without it
                        null
                    }
                } else null,
                copyRecaptchaToken,
                SocialSignUpRegisterCallback(this)::invoke
            )
        }
    }
}
