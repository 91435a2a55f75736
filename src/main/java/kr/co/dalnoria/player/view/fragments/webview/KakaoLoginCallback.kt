/*
 * Receives the Kakao SDK login result. An error closes the progress dialog and logs the Kakao
 * helper out. A null token does nothing. A token is forwarded to the fragment's social login
 * request.
 */
package kr.co.dalnoria.player.view.fragments.webview

import com.kakao.sdk.auth.model.OAuthToken

internal class KakaoLoginCallback(
    private val fragment: LoginSignUpFragment,
) : (OAuthToken?, Throwable?) -> Unit {
    override fun invoke(token: OAuthToken?, error: Throwable?) {
        if (error != null) {
            fragment.dismissProgressDialog()
            fragment.kakaoLoginHelper.logout()
            return
        }

        if (token == null) {
            return
        }

        fragment.requestSocialLogin(
            "KAKAO",
            token.accessToken,
            token.accessTokenExpiresAt.time,
            "Bearer",
            ""
        )
    }
}
