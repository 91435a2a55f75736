/*
 * Runs after a Firebase sign-in succeeds and requests the user's ID token without forcing a
 * refresh. When both that token and the OAuthCredential's ID token exist, it calls
 * requestSocialLogin with the provider string as written and a "Bearer" type. A missing token or a
 * failed token task both show the login-error snackbar and dismiss the progress dialog.
 */
package kr.co.dalnoria.player.view.fragments.loginAndSignUp

import com.google.firebase.auth.GetTokenResult
import kr.co.dalnoria.player.view.fragments.webview.LoginSignUpFragment

import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthCredential
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

class GoogleAuthHandler(private val fragment: LoginSignUpFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val authResult = value as AuthResult

        authResult.user?.let { user ->
            user.getIdToken(false).let { task ->
                task.addOnSuccessListener { result: GetTokenResult ->
                    val oauthCredential = authResult.credential as OAuthCredential
                    val oauthRefreshToken = oauthCredential.idToken
                    // token is a platform getter, so it is checked here and asserted with !! below
                    // rather than smart-cast.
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
                // This listener is on the same task, so the progress dialog also closes when the
                // token fetch fails.
                task.addOnFailureListener {
                    Utility.showSnackbar(
                        fragment.requireBinding().root,
                        fragment.getString(R.string.str_login_error)
                    )
                    fragment.dismissProgressDialog()
                }
            }
        }
    }
}
