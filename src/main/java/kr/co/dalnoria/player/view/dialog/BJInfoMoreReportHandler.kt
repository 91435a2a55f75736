/*
 * Handles the report request's response from BJInfoMoreDialog. Both branches dismiss the progress
 * dialog and pop the dialog off the back stack. Only on success does it then open the declaration
 * dialog with the BJ's user and media fields.
 */
package kr.co.dalnoria.player.view.dialog

import androidx.navigation.fragment.findNavController
import kr.co.dalnoria.player.DeclarationDialogArgs
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

class BJInfoMoreReportHandler(
    private val fragment: BJInfoMoreDialog
) : (BaseResponse?) -> Unit {

    override fun invoke(response: BaseResponse?) {
        // A null response or a result of false is a failure; any other response takes the success
        // branch.
        if (response?.result == false || response == null) {
            // Uses the activity window's decor view for the message, falling back to the binding
            // root.
            val v = fragment.requireActivity().window?.decorView ?: fragment.requireBinding().root
            Utility.showMessage(
                v,
                response?.message ?: fragment.getString(R.string.str_police_report_fail)
            )
            fragment.dismissProgressDialog()

            fragment.popBackStack()
        } else {
            fragment.dismissProgressDialog()

            // Popping first means the declaration dialog replaces this one instead of stacking
            // above it.
            fragment.popBackStack()
            fragment.findNavController().navigate(
                DeclarationDialogArgs(
                    false,
                    fragment.navArgs.bjInfo.userId,
                    fragment.navArgs.bjInfo.userNick,
                    fragment.navArgs.bjInfo.userIdx,
                    fragment.navArgs.bjInfo.media?.title,
                    fragment.navArgs.bjInfo.media?.userNick,
                    fragment.navArgs.bjInfo.media?.userId,
                    fragment.navArgs.bjInfo.userIdx,
                    fragment.navArgs.bjInfo.policeType,
                    0L,
                    null
                )
            )
        }
    }
}
