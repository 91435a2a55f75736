/*
 * Handles a report response for MessageDetailFragment: on failure it shows the server message or a
 * failure string; on success it opens the declaration dialog.
 */
package kr.co.dalnoria.player.view.fragments.message

import androidx.navigation.fragment.findNavController
import kr.co.dalnoria.player.DeclarationDialogArgs
import kr.co.dalnoria.player.bindable.MessageInfo
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.POLICETYPE
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

class ReportResultHandler(
    private val fragment: MessageDetailFragment,
    private val info: MessageInfo
) : (Any?) -> Unit {

    override operator fun invoke(p1: Any?) {
        val resp = p1 as BaseResponse?
        if (resp == null || !resp.result) {
            Utility.showMessage(
                fragment.requireBinding().root,
                resp?.message ?: fragment.getString(R.string.str_police_report_fail)
            )
            return
        }
        // Passes the sender's nick and userIdx, the latter twice, along with POLICETYPE.POST,
        // info.data.idx and the whole info.
        fragment.findNavController().navigate(
            DeclarationDialogArgs(
                false,
                info.userId,
                info.data.sendUser.userNick,
                info.data.sendUser.userIdx,
                null,
                null,
                null,
                info.data.sendUser.userIdx,
                POLICETYPE.POST,
                info.data.idx,
                info
            )
        )
    }
}
