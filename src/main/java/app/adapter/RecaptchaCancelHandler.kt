/*
 * Reacts to a cancelled reCAPTCHA task by showing an AlertPopup on the WebViewActivity's root
 * view, unless the shared Ref.BooleanRef flag is already true. The untyped constructor fields are
 * cast on each call, accountId to the flag and client to the activity, and kind is never read.
 */
package app.adapter

import android.view.ViewGroup
import app.listener.AdAndPlayerClickListener
import com.google.android.gms.tasks.OnCanceledListener
import kotlin.jvm.internal.Ref
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.R

/**
 * The reCAPTCHA check of the adult verification was cancelled (MultiActionClickListener2): a popup
 * tells so, and its button closes the page.
 */
class RecaptchaCancelHandler(
    val kind: Int,
    val accountId: Any?,
    val client: Any?,
) : OnCanceledListener {

    override fun onCanceled() {
        // A wrong type in accountId throws ClassCastException outside the try block.
        val callbackedSuccess = accountId as Ref.BooleanRef
        val activity = client as WebViewActivity
        if (!callbackedSuccess.element) {
            try {
                // Building, text lookup and show all sit inside the try, so any exception here
                // only skips the popup.
                val alertPopup = AlertPopup(
                    activity,
                    activity.binding.root as ViewGroup
                )
                alertPopup.setMessage(
                    activity.resources.getString(R.string.str_failed_recaptcha)
                )
                alertPopup.setConfirmButton(
                    activity.resources.getString(R.string.confirm),
                    AdAndPlayerClickListener(
                        activity,
                        11
                    )
                )
                alertPopup.show()
            } catch (e: Exception) {
                // Failing to show the popup is ignored
            }
        }
    }
}
