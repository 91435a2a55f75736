/*
 * Starts or resumes a Firebase OAuth sign-in for the login fragment. A pending result goes to
 * AuthResultTaskHandler; otherwise a new provider sign-in runs from the fragment's activity, with
 * success routed to GoogleLoginResultHandler and failure to GoogleSignInResultHandler.
 */
package kr.co.dalnoria.player.view.fragments.webview

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import kr.co.dalnoria.player.view.activity.SuccessCallbackListener

class LoginAuthFlowHandler(private val fragment: LoginSignUpFragment): (FirebaseAuth, OAuthProvider.Builder) -> Unit {
    override fun invoke(firebaseAuth: FirebaseAuth, builder: OAuthProvider.Builder) {
        // a pending sign-in result is reused (Firebase keeps it for an hour)
        val pendingResultTask = firebaseAuth.pendingAuthResult

        if (pendingResultTask != null) {
            pendingResultTask
                .addOnSuccessListener(SuccessCallbackListener(1, AuthResultTaskHandler(fragment)))
                .addOnFailureListener(androidx.media3.exoplayer.d0_2(fragment, 8))
        } else {
            // The builder is built only on this path; requireActivity throws if the fragment is
            // detached.
            firebaseAuth.startActivityForSignInWithProvider(fragment.requireActivity(), builder.build())
                .addOnSuccessListener(SuccessCallbackListener(9, GoogleLoginResultHandler(fragment)))
                .addOnFailureListener(GoogleSignInResultHandler(fragment))
        }
    }

}
