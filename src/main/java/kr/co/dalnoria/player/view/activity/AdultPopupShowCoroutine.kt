/*
 * Asks the JavaScript bridge to show the adult popup.
 */
package kr.co.dalnoria.player.view.activity

internal fun AdultPopupShowCoroutine(bridge: WebViewActivity.JavascriptBridge) {
    bridge.showAdultPopup(true)
}
