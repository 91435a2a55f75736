/*
 * On success, shows progress, broadcasts pay-success, then refreshes auth; PaymentReturnCallback
 * later hides progress and closes. On failure it closes at once.
 */
package kr.co.dalnoria.player.view.activity

import android.content.Intent

internal fun PaymentReturnCoroutine(paySuccess: Boolean, activity: WebViewActivity) {
    if (paySuccess) {
        WebViewActivity.showProgress(activity)
        activity.sendBroadcast(
            Intent("kr.co.dalnoria.player.view.activity.MainActivity.PaySuccess"),
            activity.packageName + ".permission.BROADCAST_INTENT"
        )
        activity.authManager.requestAuth(
            WebViewActivity::class.java.name,
            PaymentReturnCallback(activity)
        )
    } else {
        activity.finishAndRemoveTask()
    }
}
