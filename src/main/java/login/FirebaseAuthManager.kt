package login

import android.content.Context
import com.google.firebase.auth.FirebaseAuth

/** The Firebase sign-in (Apple and Google through OAuth) of the login screen and the log-out. */
class FirebaseAuthManager(private val context: Context) {
    val auth: FirebaseAuth get() = FirebaseAuth.getInstance()

    fun signOut() {
        auth.signOut()
    }

    companion object {
        @Volatile var instance: FirebaseAuthManager? = null
    }
}
