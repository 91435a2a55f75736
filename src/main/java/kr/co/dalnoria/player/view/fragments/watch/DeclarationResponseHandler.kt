/*
 * Finishes a report request started from the declaration dialog. It first clears the progress
 * dialog. On success it routes the message by report type and closes the dialog; otherwise it
 * keeps the dialog open and shows a failure snackbar.
 */
package kr.co.dalnoria.player.view.fragments.watch

import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.POLICETYPE
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.fragments.message.MessageDetailFragment
import kr.co.dalnoria.player.R

class DeclarationResponseHandler(
        /** 결과 함수를 호출하는 프래그먼트 */
        private val fragment : DeclarationDialogFragment) : Function1<BaseResponse?, Unit> {

    override fun invoke(it: BaseResponse?) {
        fragment.dismissProgressDialog()
        if(it?.result == true) {
            when(fragment.args.policeType) {
                // For post reports, the message goes to every added MessageDetailFragment in the
                // same fragment manager; if none is added, no message appears.
                POLICETYPE.POST -> fragment.parentFragmentManager.fragments.forEach { child ->
                    if(child.isAdded) {
                        when(child) {
                            is MessageDetailFragment -> Utility.showSnackbar(child.requireBinding().root, it.message ?: fragment.getString(R.string.str_police_report_fail))
                        }
                    }
                }
                else -> (fragment.requireActivity() as MainActivity).showResultMessage(it.message, fragment.getString(R.string.str_police_report_fail))
            }
            // This runs only on success. A null response or a false result falls to the else
            // branch, which anchors the snackbar to the dialog's window and lifts it 60 from the
            // bottom.
            fragment.popBackStack()
        } else Utility.showSnackbar(fragment.dialog?.window?.decorView ?: fragment.requireBinding().root, it?.message ?: fragment.resources.getString(R.string.str_police_report_fail), marginBottom = 60)
    }
}
