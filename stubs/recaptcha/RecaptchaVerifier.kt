// Stand-in for the reCAPTCHA client the app calls (Google's bot check, a service not reachable here):
// every check is answered with a fresh one-time token that the server stand-in may accept or refuse.
package recaptcha

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class RecaptchaVerifier(private val context: Context) {
    fun verify(siteKey: String, onResult: (Response) -> Unit) {
        onResult(Response(UUID.randomUUID().toString()))
    }

    /** The check as a task, for the screens that chain their listeners on it. */
    fun verify(): Task<Response> = Tasks.forResult(Response(UUID.randomUUID().toString()))

    class Response(private val token: String?) {
        fun token(): String? = token
    }
}
