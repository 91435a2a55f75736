package kr.co.dalnoria.player.view.fragments.webview

import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.OAuthCredential
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

/**
 * Completes "APPLE" login once the token result arrives. Both the token's a field and the
 * credential's id token must be non-null.
 */
class AppleLoginSuccessHandler(private val authResult: AuthResult, private val fragment: LoginSignUpFragment):
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val socialToken = p1 as qa.k_2

        val oAuthCredential = authResult.e0() as OAuthCredential
        val idToken = oAuthCredential.K0()

        when {
            socialToken.a != null && idToken != null -> {
                fragment.loginWithSns("APPLE",
                    idToken,
                    socialToken.a(),
                    "Bearer",
                    socialToken.a!!
                )
            }
            else -> {
                // When either value is null, a login error is shown and progress is hidden.
                Utility.showMessage(fragment.requireBinding().root, fragment.getString(R.string.str_login_error), 0, 0, 12)
                fragment.dismissProgressDialog()
            }
        }
    }
}
