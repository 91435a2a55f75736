/*
 * Handles a successful Firebase sign-in result by fetching the user's ID token without forcing a
 * refresh. It passes that token and the credential's ID token to the fragment's social-login
 * request, with provider "APPLE" and type "Bearer". If either token is missing, it shows a
 * login-error snackbar and closes the progress dialog.
 */
package kr.co.dalnoria.player.view.fragments.loginAndSignUp

import com.google.firebase.auth.GetTokenResult
import kr.co.dalnoria.player.view.fragments.webview.LoginSignUpFragment

import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthCredential
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

class AppleAuthHandler(private val fragment: LoginSignUpFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The unchecked cast throws if value is null or not an AuthResult.
        val authResult = value as AuthResult
        val user = authResult.user
        // With no signed-in user the task is null, so no listener is registered.
        val task = user?.let {
            it.getIdToken(false)
        }
        task?.addOnSuccessListener { result: GetTokenResult ->
            val oathCredential = authResult.credential as OAuthCredential
            val oauthRefreshToken = oathCredential.idToken
            if (result.token != null && oauthRefreshToken != null) {
                fragment.requestSocialLogin(
                    "APPLE",
                    oauthRefreshToken,
                    result.expirationTimestamp,
                    "Bearer",
                    result.token!!
                )
            } else {
                Utility.showSnackbar(
                    fragment.requireBinding().root,
                    fragment.getString(R.string.str_login_error)
                )
                fragment.dismissProgressDialog()
            }
        }
    }
}
