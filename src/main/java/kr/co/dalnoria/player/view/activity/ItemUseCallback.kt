/*
 * Handles the result of an item-use request for one media entry. On a successful BaseResponse it
 * forwards the media, bookmark flag, callback, password, action and coin amount, all captured at
 * construction, to MainActivity.closeDialogReceiver. Otherwise it shows the response message on
 * the activity's root view.
 */
package kr.co.dalnoria.player.view.activity

import kr.co.dalnoria.player.bindable.MediaInfo
import kr.co.dalnoria.player.http.model.ItemUseResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility

/**
 * @property media MediaInfo
 * @property isBookmark Boolean 즐겨찾기
 */
class ItemUseCallback(
    private val activity: MainActivity,
    private val media: MediaInfo,
    private val isBookmark: Boolean,
    private val callback: ((Boolean) -> Unit)?,
    private val pw: String?,
    private val action: String,
    private val coin: Long?
) : (ItemUseResponse?, BaseResponse?) -> Unit {
    override fun invoke(ipr: ItemUseResponse?, r: BaseResponse?) {
        // The ItemUseResponse payload is never read, and only r.result picks the branch. A null
        // response counts as a failure.
        if (r?.result == true) {
            activity.closeDialogReceiver(
                media,
                isBookmark,
                callback,
                pw,
                action,
                coin
            )
        } else {
            // A null response or null message is shown as an empty string.
            Utility.showMessage(activity.binding.root, r?.message ?: "")
        }
    }
}
