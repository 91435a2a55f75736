/*
 * Handles a watch-info request result. On success it forwards the arguments captured at
 * construction, unchanged, to MainActivity.closeDialogReceiver. Otherwise it shows the response
 * message on the activity's root view.
 */
package kr.co.dalnoria.player.view.activity

import kr.co.dalnoria.player.bindable.MediaInfo
import kr.co.dalnoria.player.http.model.WatchInfoResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility

class PlayMediaCallback(
    private val activity: MainActivity,
    private val media: MediaInfo,
    private val isBookmark: Boolean,
    private val callback: ((Boolean) -> Unit)?,
    private val pw: String?,
    private val action: String,
    private val coin: Long?
) : (WatchInfoResponse?, BaseResponse?) -> Unit {
    override fun invoke(p1: WatchInfoResponse?, p2: BaseResponse?) {
        // p1 is ignored. A null p2 or a false result takes the error path, where a missing message
        // becomes an empty string.
        if (p2?.result == true) {
            activity.closeDialogReceiver(
                media,
                isBookmark,
                callback,
                pw,
                action,
                coin
            )
        } else {
            Utility.showMessage(activity.binding.root, p2?.message ?: "")
        }
    }
}
