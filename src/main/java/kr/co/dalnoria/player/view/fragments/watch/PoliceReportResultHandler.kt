/*
 * Handles the reply to a report sent from WatchSettingDialogFragment. On failure it shows a
 * message on the dialog window and dismisses progress. On success it dismisses progress, pops the
 * back stack and opens the declaration dialog built from socketVm values.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.view.View
import androidx.navigation.fragment.findNavController
import kr.co.dalnoria.player.DeclarationDialogArgs
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.POLICETYPE
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

class PoliceReportResultHandler(
    private val fragment: WatchSettingDialogFragment
) : (BaseResponse?) -> Unit {
    override fun invoke(resp: BaseResponse?) {
        // A null response counts as failure, and the message then falls back to the
        // police-report-fail string.
        if (resp == null || !resp.result) {
            // Falls back to the binding root when the dialog has no window.
            val decorView: View = fragment.dialog?.window?.decorView ?: fragment.binding.root
            (resp?.message ?: fragment.getString(
                R.string.str_police_report_fail
            ))
                .let { Utility.showMessage(decorView, it) }

            // Progress is dismissed in both branches, so no outcome leaves the spinner showing.
            fragment.dismissProgressDialog()
        } else {
            fragment.dismissProgressDialog()
            fragment.popBackStack()
            // The arguments combine the current socketVm values with true, POLICETYPE.CAST, 0L and
            // null.
            fragment.findNavController().navigate(
                DeclarationDialogArgs(
                    true,
                    fragment.socketVm.notice,
                    fragment.socketVm.messageText,
                    fragment.socketVm.userIdx,
                    fragment.socketVm.title,
                    fragment.socketVm.messageText,
                    fragment.socketVm.notice,
                    fragment.socketVm.userIdx,
                    POLICETYPE.CAST,
                    0L,
                    null
                )
            )
        }
    }
}
