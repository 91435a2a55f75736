/*
 * Loads the given URL into the supplied WebView with a plain, non-suspending call.
 */
package kr.co.dalnoria.player.view.activity

import android.webkit.WebView

internal fun UrlLoadingCoroutine(view: WebView, url: String) {
    view.loadUrl(url)
}
