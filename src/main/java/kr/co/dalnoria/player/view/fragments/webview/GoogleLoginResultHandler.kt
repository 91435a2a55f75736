/*
 * Fetches the cached ID token of a newly signed-in Firebase user and routes it to
 * AppleLoginResultHandler, or closes progress through GoogleSignInResultHandler on failure.
 */
package kr.co.dalnoria.player.view.fragments.webview

import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import kr.co.dalnoria.player.view.activity.SuccessCallbackListener

class GoogleLoginResultHandler(private val fragment: LoginSignUpFragment): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val authResult = p1 as AuthResult

        // When the result carries no user, no token is requested and nothing else happens.
        authResult.user?.let { firebaseUser ->
            val authToken = firebaseUser.getIdToken(false)
            authToken.addOnSuccessListener(SuccessCallbackListener(1, AppleLoginResultHandler(authResult, fragment)))
                .addOnFailureListener(GoogleSignInResultHandler(fragment))
        }

    }
}
