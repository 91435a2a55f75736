/*
 * Takes an advertising-id result and, for a non-empty id, continues the activity's adult and
 * password handling with that id as the key.
 */
package kr.co.dalnoria.player.view.activity

import kr.co.dalnoria.player.bindable.MediaInfo

class ResultHandlerLambda(
    val activity: MainActivity,
    val mediaInfo: MediaInfo,
    val isBookmark: Boolean,
    val callback: ((Boolean) -> Unit)?,
    val password: String?,
    val action: String,
    val coin: Long?,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Throws when the result is null or of another type.
        val key = (p1 as advertising.AdvertisingIdClient2.Info).advertisingId()
        if (!key.isNullOrEmpty()) {
            activity.handleAdultAndPw(
                mediaInfo, isBookmark, callback, password, action, coin,
                null, key
            )
        }
    }
}
