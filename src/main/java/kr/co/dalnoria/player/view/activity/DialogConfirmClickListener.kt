/*
 * Confirm button for the adult notice: it turns off the shared showAdultNotice flag, reruns
 * handleAdultAndPw with the arguments the listener was built with, then closes the dialog.
 */
package kr.co.dalnoria.player.view.activity

import android.app.AlertDialog
import android.view.View
import kr.co.dalnoria.player.bindable.MediaInfo

class DialogConfirmClickListener(private val activity: MainActivity,
                                 private val media: MediaInfo,
                                 private val forced: Boolean,
                                 private val callback: ((Boolean) -> Unit)?,
                                 private val password: String?,
                                 private val action: String,
                                 private val bjIdx: Long?,
                                 private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // Cleared first, so the flag is already false while handleAdultAndPw runs.
        MainActivity.showAdultNotice = false
        activity.handleAdultAndPw(media, forced, callback, password, action, bjIdx)
        dialog.dismiss()
    }
}
