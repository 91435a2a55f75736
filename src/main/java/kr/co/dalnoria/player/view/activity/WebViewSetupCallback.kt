/*
 * Passes any WebView it receives to WebViewActivity.setupWebView, so the setup step can be handed
 * around as a plain function.
 */
package kr.co.dalnoria.player.view.activity

import android.webkit.WebView

class WebViewSetupCallback(
    private val activity: WebViewActivity
) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        activity.setupWebView(webView)
    }
}
