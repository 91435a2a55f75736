/*
 * Ends a delete request for MessageBlockFragment by hiding its progress dialog and showing the
 * result in a snackbar.
 */
package kr.co.dalnoria.player.view.fragments.message

import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

class DeleteResultCallback(private val fragment: MessageBlockFragment) : (BaseResponse?) -> Unit {

    override fun invoke(response: BaseResponse?) {
        fragment.dismissProgressDialog()

        // A null response, or one without a message, shows the local delete-failure string
        // instead.
        Utility.showSnackbar(fragment.requireBinding().root, response?.message ?: fragment.resources.getString(R.string.str_delete_message_fail_2))
    }
}
