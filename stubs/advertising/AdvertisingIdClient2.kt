// Stand-in for the Play services reCAPTCHA client the app calls under this name (a task whose result
// carries the check's token): it hands on to the reCAPTCHA stand-in, recaptcha/RecaptchaVerifier.
package advertising

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import recaptcha.RecaptchaVerifier

class AdvertisingIdClient2 private constructor(private val activity: Activity) {
    class Info(private val token: String?) {
        fun advertisingId(): String? = token
    }

    fun fetchInfo(): Task<Info> = TaskCompletionSource<Info>().also { source ->
        RecaptchaVerifier(activity).verify("") { source.setResult(Info(it.token())) }
    }.task

    companion object {
        fun getClient(activity: Activity) = AdvertisingIdClient2(activity)
    }
}
