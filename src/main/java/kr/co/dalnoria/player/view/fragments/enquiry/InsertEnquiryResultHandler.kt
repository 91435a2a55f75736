/*
 * Handles the server reply to an enquiry submission: the progress dialog is closed first, then
 * success shows a snackbar and pops back, while failure keeps the screen open.
 */
package kr.co.dalnoria.player.view.fragments.enquiry

import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

class InsertEnquiryResultHandler(private val fragment: WriteEnquiryFragment): (BaseResponse?) -> Unit {
    override fun invoke(response: BaseResponse?) {
        fragment.dismissProgressDialog()
        // A null response or a result other than true goes to the failure branch, which shows the
        // server message or a default failure string.
        when(response?.result) {
            true -> {
                Utility.showSnackBar(
                    fragment.parentFragment?.view ?: fragment.requireBinding().root, fragment.resources.getString(R.string.str_insert_success)
                )

                fragment.popBackStack()
            }
            else -> Utility.showSnackBar(
                fragment.requireBinding().root, response?.message ?: fragment.resources.getString(R.string.str_insert_fail)
            )
        }
    }
}
