package kr.co.dalnoria.player.view.fragments.webview

import app.window.CallbackHandler
import com.google.firebase.auth.FirebaseAuth
import kr.co.dalnoria.player.view.activity.SuccessCallbackListener

class LoginAuthFlowHandler(private val fragment: LoginSignUpFragment): (FirebaseAuth, qa.m_2.a_2) -> Unit {
    override fun invoke(firebaseAuth: FirebaseAuth, builder: qa.m_2.a_2) {
        // The age check treats b as a millisecond timestamp. 3600000 ms is 60 × 60 × 1000, so a
        // result 59 minutes old is reused and one 61 minutes old is not.
        val pendingResult = firebaseAuth.o.a

        // a pending sign-in result is reused only within one hour
        val pendingResultTask = if (System.currentTimeMillis() - pendingResult.b < 3600000L) {
            pendingResult.a
        } else {
            null
        }

        if (pendingResultTask != null) {
            pendingResultTask
                .addOnSuccessListener(SuccessCallbackListener(1, AuthResultTaskHandler(fragment)))
                .addOnFailureListener(androidx.media3.exoplayer.d0_2(fragment, 8))
        } else {
            // With no recent pending result, a new sign-in starts from the activity. Its failure
            // goes to GoogleSignInResultHandler, which hides progress.
            firebaseAuth.e(fragment.requireActivity(), qa.m_2(builder.a))
                .addOnSuccessListener(CallbackHandler(GoogleLoginResultHandler(fragment), 9))
                .addOnFailureListener(GoogleSignInResultHandler(fragment))
        }
    }

}
