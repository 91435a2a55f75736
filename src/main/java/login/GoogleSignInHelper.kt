/*
 * Wraps one Play services sign-in client that asks for the account's email; the sign-in intent and
 * the sign-out both go through that same client.
 */
package login

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/** Google sign-in for the login screen and the log-out, over Play services' sign-in client. */
class GoogleSignInHelper(private val context: Context) {
    private val client: GoogleSignInClient by lazy {
        GoogleSignIn.getClient(context, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build())
    }

    /**
     * A getter, so each read goes to the client again rather than keeping an intent.
     */
    val signInIntent: Intent get() = client.signInIntent

    fun signOut() {
        client.signOut()
    }

    companion object {
        @Volatile var instance: GoogleSignInHelper? = null
    }
}
