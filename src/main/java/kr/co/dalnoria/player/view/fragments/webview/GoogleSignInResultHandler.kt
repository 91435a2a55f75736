/*
 * Receives the Google sign-in activity result and Firebase task failures for the login fragment.
 * On RESULT_OK it shows progress, reads the account task from the returned intent and runs
 * GoogleLoginTokenCoroutine off the main thread. Other result codes are ignored, and onFailure
 * only closes progress.
 */
package kr.co.dalnoria.player.view.fragments.webview

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GoogleSignInResultHandler(private val fragment: LoginSignUpFragment): androidx.activity.result.ActivityResultCallback<ActivityResult>, OnFailureListener {
    override fun onActivityResult(s: ActivityResult) {
        (s as ActivityResult).let { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {

                    fragment.showProgressDialog()
                    val signInAccountTask = GoogleSignIn.getSignedInAccountFromIntent(result.data)

                    // Each RESULT_OK starts its own scope on Dispatchers.IO.
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            // Only ApiException is caught here; other exceptions are not handled
                            // in this block.
                            GoogleLoginTokenCoroutine(signInAccountTask, fragment)()
                        } catch (e: com.google.android.gms.common.api.ApiException) {
                            // The helper sign-out and the progress dismissal run on the main
                            // thread, where views may be touched.
                            withContext(Dispatchers.Main) {
                                fragment.googleSignInHelper.signOut()
                                fragment.dismissProgressDialog()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onFailure(e: Exception) {
        fragment.dismissProgressDialog()
    }
}
