/*
 * Asks the view model for sponsored watch info on the clicked media's code. PlayMediaCallback
 * receives the result along with the original click's data.
 */
package kr.co.dalnoria.player.view.activity

import android.view.View
import kr.co.dalnoria.player.bindable.MediaInfo
import kr.co.dalnoria.player.http.model.base.BaseResponse

class SponsorClickListener(
    val activity: MainActivity,
    val mediaInfo: MediaInfo,
    val password: String?,
    val response: BaseResponse,
    val message: String?,
    val isBookmark: Boolean,
    val callback: (Boolean) -> Unit,
    val action: String,
    val coin: Long?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = activity
        val info = mediaInfo.info

        // The coin sent here is the one in the response's error data, which may be null; the
        // constructor's coin only goes to PlayMediaCallback.
        activity.viewModel.requestWatchInfo(
            MainActivity::class.java.name,
            "spon",
            info.code,
            password,
            response.errorData?.coin,
            "",
            message,
            PlayMediaCallback(activity, mediaInfo, isBookmark, callback, password, action, coin)
        )
    }
}
