package kr.co.dalnoria.player.view.fragments.loginAndSignUp

import kr.co.dalnoria.player.view.fragments.webview.LoginSignUpFragment

import auth.SocialLoginResult
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthCredential
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

class GoogleAuthHandler(private val fragment: LoginSignUpFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Throws ClassCastException unless the value is an AuthResult.
        val authResult = value as AuthResult

        // A null user or null task skips everything, so no snackbar appears and no dismiss
        // follows.
        authResult.u0()?.let { user ->
            FirebaseAuth.getInstance(user.P0()).f(user)?.let { task ->
                task.addOnSuccessListener { result: SocialLoginResult ->
                    val oauthCredential = authResult.e0() as OAuthCredential
                    val oauthRefreshToken = oauthCredential.K0()
                    // Both the access and refresh tokens must be non-null; the !! below depends on
                    // this check.
                    if (result.accessToken != null && oauthRefreshToken != null) {
                        fragment.requestSnsLogin(
                            "APPLE",
                            oauthRefreshToken,
                            result.expiresAt(),
                            "Bearer",
                            result.accessToken!!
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
    }
}
