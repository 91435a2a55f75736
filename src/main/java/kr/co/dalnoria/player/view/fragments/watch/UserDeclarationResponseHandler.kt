/*
 * Finishes a user report request. It clears the progress dialog and, on a true result, shows the
 * server message over the activity window and pops the fragment.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.app.AlertDialog
import app.databinding.BaseNoticeWriteBinding
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility

class UserDeclarationResponseHandler(
        /** 결과 함수를 호출하는 프래그먼트 */
        private val fragment : UserDeclarationDialogFragment,

        /** 프래그먼트 레이아웃 */
        private val binding : BaseNoticeWriteBinding,

        /** 결과창 */
        private val dialog: AlertDialog) : Function1<BaseResponse?, Unit> {

    override fun invoke(it: BaseResponse?) {
        fragment.dismissProgressDialog()
        if(it?.result == true) {
            val layout = (fragment.requireActivity().window?.decorView ?: binding.root)
            Utility.showSnackbar(layout, it.message, marginBottom = 20)
            fragment.popBackStack()
        }
        // Closes the result dialog whether or not the report succeeded; a failed or null response
        // shows no message.
        dialog.dismiss()
    }
}
