package kr.co.dalnoria.player.view.fragments.signature

import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility

/** The result of deleting a signature emoticon: the list reloads, or the failure is shown. */
class DeleteResultCallback(private val fragment: SignatureFragment) : (BaseResponse?, BaseResponse?) -> Unit {
    override fun invoke(response: BaseResponse?, body: BaseResponse?) {
        fragment.dismissProgressDialog()
        if (!fragment.hasBinding()) return
        if (response?.result == true) {
            fragment.onRefresh()
        } else {
            Utility.showSnackbar(fragment.requireBinding().root, response?.message ?: fragment.getString(R.string.str_delete_signature_fail))
        }
    }
}
