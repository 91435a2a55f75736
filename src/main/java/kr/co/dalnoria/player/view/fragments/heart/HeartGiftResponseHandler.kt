package kr.co.dalnoria.player.view.fragments.heart

import android.view.ViewGroup
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.R

/**
 * Shows the result popup for a heart gift request.
 */
class HeartGiftResponseHandler(private val dialog: BasicHeartDialog) : (BaseResponse?) -> Unit {
    override fun invoke(response: BaseResponse?) {
        // The member's hearts are loaded again only on success, but the popup below shows either
        // way.
        if(response != null && response.result) {
            dialog.getMainViewModel().requestWithRetry(BasicHeartDialog::class.java.name, null)
        }

        // The root is passed only when it is a ViewGroup. Otherwise null is passed.
        AlertPopup(dialog.requireContext(), dialog.requireBinding().root as? ViewGroup).apply {
            // Without a message from the server, a failure uses the local failure string and a
            // success leaves the text empty.
            setMessage(response?.message ?: if (response?.result == true) "" else this@HeartGiftResponseHandler.dialog.getString(R.string.str_heart_gift_fail))
            setConfirmButton("확인") {
                this@HeartGiftResponseHandler.dialog.dismiss()
            }
        }.show()
    }
}
