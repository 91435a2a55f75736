/*
 * Opens the given URL in a new WebViewActivity started from this one.
 */
package kr.co.dalnoria.player.view.activity

internal fun NewWebBrowserCoroutine(activity: WebViewActivity, webUrl: String){
    val intent = WebViewActivity.create(webUrl)
    activity.startActivity(intent)
}
