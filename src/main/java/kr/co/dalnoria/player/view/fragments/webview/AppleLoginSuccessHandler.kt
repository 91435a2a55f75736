/*
 * Builds the social login request from a Firebase ID-token result and the OAuth credential's id
 * token, sending the expiration timestamp and "Bearer" as the token type.
 */
package kr.co.dalnoria.player.view.fragments.webview

import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.OAuthCredential
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

/**
 * Completes "APPLE" login once the token result arrives. Both the token and the
 * credential's id token must be non-null.
 */
class AppleLoginSuccessHandler(private val authResult: AuthResult, private val fragment: LoginSignUpFragment):
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val socialToken = p1 as GetTokenResult

        val oAuthCredential = authResult.credential as OAuthCredential
        // The cast fails if the sign-in credential is not an OAuthCredential.
        val idToken = oAuthCredential.idToken

        when {
            socialToken.token != null && idToken != null -> {
                // The token's nullability is checked in the condition above, so the !! below
                // holds.
                fragment.requestSocialLogin("APPLE",
                    idToken,
                    socialToken.expirationTimestamp,
                    "Bearer",
                    socialToken.token!!
                )
            }
            else -> {
                // Without a request there is no later step to close progress, so the error message
                // and the dismissal happen together.
                Utility.showMessage(fragment.requireBinding().root, fragment.getString(R.string.str_login_error), 0, 0, 12)
                fragment.dismissProgressDialog()
            }
        }
    }
}
