/*
 * Dispatches LiveData changes to one of five handlers chosen by branch, each casting the owner and
 * the data to the types that branch expects. Branch 0 shows or dismisses the bridge activity's
 * progress dialog. Branches 1 and 2 pass a Boolean to an ad dialog or refresh an ad list. Branch 3
 * reacts to error codes in a MainActivity event, and any other value tells a MessageFragment that
 * blocking all is done. A branch paired with the wrong owner or data type throws at the cast.
 */
package com.navercorp.nid.oauth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.listeners.UrlClickListener
import event.MessageCallback
import com.tnkfactory.ad.basic.TnkCpsSearchDialog
import com.tnkfactory.ad.basic.TnkEmbedAdList
import kr.co.dalnoria.player.eventbus.BaseEvent
import kr.co.dalnoria.player.view.activity.LoginRetryCallback
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.view.fragments.message.MessageFragment
import kr.co.dalnoria.player.R

// One observer class shared by several lifecycle owners; branch selects the handler for the owner.
class OwnerSwitchObserver(
    val owner: LifecycleOwner,
    val branch: Int
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (branch) {
            0 -> {
                val activity = owner as NidOAuthBridgeActivity
                // This is a non-null cast, so a null value throws here, unlike branches 1 and 2,
                // which accept Boolean?.
                val isShowProgress = data as Boolean
                if (isShowProgress) {
                    activity.progressDialogLazy.value.show()
                } else {
                    val progressDialog = activity.progressDialogLazy.value
                    val dialogActivity = progressDialog.context as? Activity
                    // This follows the same dismissal rule as the access-token flow: the dialog is
                    // skipped only when its activity is finishing, and is closed only when it is
                    // showing.
                    if (dialogActivity == null || !dialogActivity.isFinishing) {
                        val dialog = progressDialog.dialog
                        if (dialog.isShowing) {
                            progressDialog.animationView?.cancelAnimation()
                            dialog.dismiss()
                        }
                    }
                }
            }
            1 -> {
                val dialog = owner as TnkCpsSearchDialog
                TnkCpsSearchDialog.a(dialog, data as Boolean?)
            }
            2 -> {
                val adList = owner as TnkEmbedAdList
                // Only an explicit true triggers updateItem; false and null are ignored.
                if (data as Boolean? == true) adList.updateItem()
            }
            3 -> {
                val activity = owner as MainActivity
                val event = data as BaseEvent
                // A null message becomes empty, which sends the browser codes straight to the
                // browser with no popup.
                val message = event.response.message ?: ""
                // If errorData is missing or carries any code not listed below, nothing happens.
                event.response.errorData?.let { errorData ->
                    when (errorData.code) {
                        "loginMust" -> {
                            activity.viewModel.requestWithRetry(
                                MainActivity::class.java.name,
                                LoginRetryCallback(activity)
                            )
                        }
                        "goWebBrowser", "goWebBrowserExit" -> {
                            val url = errorData.url
                            // With an empty message the url opens at once. Otherwise a popup shows
                            // the message, and its confirm button hands the url and code to
                            // UrlClickListener.
                            if (message.isEmpty()) {
                                activity.startActivity(
                                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                        .addCategory(Intent.CATEGORY_BROWSABLE)
                                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                )
                                // Only goWebBrowserExit also closes the activity after launching
                                // the browser; goWebBrowser leaves it open.
                                if (errorData.code == "goWebBrowserExit") {
                                    activity.finish()
                                }
                            } else {
                                val dialog = AlertPopup(activity, activity.binding.root as ViewGroup)
                                dialog.setMessage(message)
                                dialog.setConfirmButton(
                                    activity.resources.getString(R.string.confirm),
                                    UrlClickListener(1, activity, url, errorData.code)
                                )
                                // The popup cannot be closed with back or an outside touch, so the
                                // confirm button is the only way out.
                                dialog.builder.setCancelable(false)
                                dialog.show()
                            }
                        }
                    }
                }
            }
            else -> {
                val f = owner as MessageFragment
                val message = data as MessageCallback
                f.onBlockAllDone()
            }
        }
    }
}
