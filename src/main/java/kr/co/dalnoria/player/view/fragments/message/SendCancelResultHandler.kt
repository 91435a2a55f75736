/*
 * Ends a MessageDetailFragment send-cancel request: closes the progress dialog, leaves the screen
 * on success and shows the server message or a failure string.
 */
package kr.co.dalnoria.player.view.fragments.message

import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

class SendCancelResultHandler(private val fragment: MessageDetailFragment) : (Any?) -> Unit {

    override operator fun invoke(p1: Any?) {
        val resp = p1 as BaseResponse?
        fragment.dismissProgressDialog()
        // Null or result false stays on screen; the message shows either way.
        if (resp != null && resp.result) {
            fragment.popBackStack()
        }
        Utility.showMessage(
            fragment.requireBinding().root,
            resp?.message ?: fragment.resources.getString(R.string.str_send_cancel_fail)
        )
    }
}
