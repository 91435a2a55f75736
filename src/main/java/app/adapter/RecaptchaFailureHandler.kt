/*
 * Reacts to a failed reCAPTCHA task by reading the shared Ref.BooleanRef flag from client and the
 * WebViewActivity from context. Unless the flag is already true, it shows an AlertPopup whose
 * confirm button runs CallFinishCoroutine. It then sets the flag; kind is not read.
 */
package app.adapter

import android.view.ViewGroup
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.OnFailureListener
import kotlin.jvm.internal.Ref
import kr.co.dalnoria.player.view.activity.CallFinishCoroutine
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.R

/**
 * The reCAPTCHA check of the adult verification failed (MultiActionClickListener2): a popup tells
 * so, and its button closes the page.
 */
class RecaptchaFailureHandler(
    val kind: Int,
    val client: Any?,
    val context: Any?,
) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        val callbackedSuccess = client as Ref.BooleanRef
        val activity = context as WebViewActivity
        // The message is built but not logged
        if (exception is ApiException) {
            "Error message: " + CommonStatusCodes.getStatusCodeString(exception.statusCode)
        } else {
            "Unknown type of error: " + exception.message
        }

        // A true flag means the result was already handled, so no second popup is shown.
        if (!callbackedSuccess.element) {
            try {
                val alertPopup = AlertPopup(
                    activity,
                    activity.binding.root as ViewGroup
                )
                alertPopup.setMessage(
                    activity.resources.getString(R.string.str_failed_recaptcha)
                )
                // The trailing lambda is passed as the button's listener and calls
                // CallFinishCoroutine with the activity.
                alertPopup.setConfirmButton(
                    activity.resources.getString(R.string.confirm),
                ) { CallFinishCoroutine(activity) }
                alertPopup.show()
            } catch (e: Exception) {
                // Failing to show the popup is ignored
            }
        }

        // This is set even when the popup was skipped or failed, so later callbacks that share
        // this flag stay silent.
        callbackedSuccess.element = true
    }
}
