/*
 * Handles the report response from BJNoticeMoreDialog and opens the declaration dialog for the
 * notice on success.
 */
package kr.co.dalnoria.player.view.dialog

import androidx.navigation.fragment.findNavController
import kr.co.dalnoria.player.DeclarationDialogArgs
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.POLICETYPE
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

class BJNoticeMoreReportHandler(
    private val fragment: BJNoticeMoreDialog
) : (BaseResponse?) -> Unit {

    override fun invoke(response: BaseResponse?) {
        // On failure the dialog stays open; only the message is shown and the progress dialog is
        // dismissed.
        if (response?.result == false || response == null) {
            val v = fragment.dialog?.window?.decorView ?: fragment.requireBinding().root
            Utility.showMessage(
                v,
                response?.message ?: fragment.getString(R.string.str_police_report_fail)
            )
            fragment.dismissProgressDialog()
        } else {
            fragment.dismissProgressDialog()

            fragment.popBackStack()
            // The media fields are null, the police type is fixed to BJNOTICE, and boardIdx
            // identifies the reported post.
            fragment.findNavController().navigate(
                DeclarationDialogArgs(
                    false,
                    fragment.navArgs.userId,
                    fragment.navArgs.userNick,
                    fragment.navArgs.userIdx,
                    null,
                    null,
                    null,
                    fragment.navArgs.userIdx,
                    POLICETYPE.BJNOTICE,
                    fragment.navArgs.boardIdx,
                    null
                )
            )
        }
    }
}
