/*
 * On dialog dismiss, drops the popup WebView from the host's list under the list's lock and
 * destroys it only if it was still listed.
 */
package kr.co.dalnoria.player.view.activity

import android.content.DialogInterface
import android.webkit.WebView

class NewWebViewDismissListener(
    private val host: WebViewActivity.NewWebViewHost,
    private val newWebView: WebView
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        synchronized(host.webViews) {
            if (host.webViews.remove(newWebView)) newWebView.destroy()
        }
    }
}
