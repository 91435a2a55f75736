/*
 * Takes the AuthResult of a Firebase sign-in and fetches its user's ID token without forcing a
 * refresh, passing the token on to AppleLoginSuccessHandler.
 */
package kr.co.dalnoria.player.view.fragments.webview

import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import kr.co.dalnoria.player.view.activity.SuccessCallbackListener

class AuthResultTaskHandler(private val fragment: LoginSignUpFragment): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val authResult = p1 as AuthResult

        // A result with no user does nothing; a token failure only closes the progress dialog.
        authResult.user?.let { firebaseUser ->
            firebaseUser.getIdToken(false).addOnSuccessListener(SuccessCallbackListener(1, AppleLoginSuccessHandler(authResult, fragment)))
                .addOnFailureListener(GoogleSignInResultHandler(fragment))
        }
    }
}
