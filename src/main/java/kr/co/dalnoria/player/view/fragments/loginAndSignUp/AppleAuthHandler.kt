package kr.co.dalnoria.player.view.fragments.loginAndSignUp

import kr.co.dalnoria.player.view.fragments.webview.LoginSignUpFragment

import auth.SocialLoginResult
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthCredential
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

class AppleAuthHandler(private val fragment: LoginSignUpFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Throws ClassCastException unless the value is an AuthResult.
        val authResult = value as AuthResult
        val user = authResult.u0()
        val task = user?.let {
            FirebaseAuth.getInstance(it.P0()).f(user)
        }
        // With no user no task exists, so nothing else runs and the progress dialog stays.
        task?.addOnSuccessListener { result: SocialLoginResult ->
            val oathCredential = authResult.e0() as OAuthCredential
            val oauthRefreshToken = oathCredential.K0()
            // Both tokens are required; if either is missing, an error shows and progress ends.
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
