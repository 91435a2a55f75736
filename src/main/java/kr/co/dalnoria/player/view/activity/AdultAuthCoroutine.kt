/*
 * Starts adult identity verification. With a non-empty session it shows progress, reads the
 * advertising ID on the IO dispatcher if the app config allows it, and hands the session and ID to
 * the bridge. Otherwise it closes the screen.
 */
package kr.co.dalnoria.player.view.activity

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.dalnoria.player.utility.AppPreferences

internal suspend fun AdultAuthCoroutine(
    authSession: String?,
    activity: WebViewActivity,
    bridge: WebViewActivity.JavascriptBridge
) {
    if (!authSession.isNullOrEmpty()) {
        WebViewActivity.showProgress(activity)

        // The advertising ID lookup blocks, so it cannot run on the main thread.
        withContext(Dispatchers.IO){
            // The advertising ID is only sent when the app config asks for it
            val adId: String? = if(activity.appPrefs.value.configApp?.isSendAdId == true){
                try {
                    AdvertisingIdClient.getAdvertisingIdInfo(activity.applicationContext).id
                } catch (e: Exception) {
                    // A failed lookup does not stop verification; the request goes ahead with a
                    // null ID.
                    null
                }
            } else {
                null
            }
            bridge.requestAdultAuth(authSession, adId, null)
        }
    } else {
        // A null or empty session ends the activity and removes its task from recents.
        activity.finishAndRemoveTask()
    }
}
