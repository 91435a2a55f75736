/*
 * Ends the web view screen and removes its task from recents.
 */
package kr.co.dalnoria.player.view.activity

internal fun CallFinishCoroutine(activity: WebViewActivity) {
    activity.finishAndRemoveTask()
}
