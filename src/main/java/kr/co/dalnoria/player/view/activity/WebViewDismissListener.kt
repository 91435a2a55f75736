/*
 * On dialog dismiss, removes the popup WebView from the activity's list under that list's lock and
 * destroys it only if it was still listed.
 */
package kr.co.dalnoria.player.view.activity

import android.content.DialogInterface
import android.webkit.WebView

class WebViewDismissListener(
    private val activity: WebViewActivity,
    private val newWebView: WebView
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        synchronized(activity.webViews) {
            if (activity.webViews.remove(newWebView)) newWebView.destroy()
        }
    }
}
