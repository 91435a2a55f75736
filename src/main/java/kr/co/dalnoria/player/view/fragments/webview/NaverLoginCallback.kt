/*
 * Bridges Naver OAuth results to the login fragment. Failure and error both close the progress
 * dialog and log the Naver helper out. Success reads the token from the helper's OAuth handler and
 * starts a social login.
 */
package kr.co.dalnoria.player.view.fragments.webview

import com.navercorp.nid.oauth.OAuthLoginCallback

internal class NaverLoginCallback(
    private val fragment: LoginSignUpFragment,
) : OAuthLoginCallback {
    override fun onFailure(errorMessage: String?) {
        fragment.dismissProgressDialog()
        fragment.naverLoginHelper.logout()
    }

    override fun onError(message: String) {
        fragment.dismissProgressDialog()
        fragment.naverLoginHelper.logout()
    }

    override fun onSuccess() {
        // If the access token or the token type is null, it returns without sending a request.
        val accessToken = fragment.naverLoginHelper.oauthHandler.accessToken ?: return
        val timestamp = fragment.naverLoginHelper.oauthHandler.expireTimestamp
        val tokenType = fragment.naverLoginHelper.oauthHandler.tokenType ?: return
        fragment.requestSocialLogin("NAVER", accessToken, timestamp, tokenType, "")
    }
}
