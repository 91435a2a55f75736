/*
 * Opens the live vote dialog from MoreDialog once a vote fetch succeeds.
 */
package kr.co.dalnoria.player.view.fragments.watch

import androidx.navigation.fragment.findNavController
import kr.co.dalnoria.player.ActionGlobalVoteDialog
import kr.co.dalnoria.player.http.model.VoteGetResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.VOTETYPE

class MoreDialogVoteResultHandler(
    private val dialog: MoreDialog
) : (BaseResponse?, VoteGetResponse?) -> Unit {
    override fun invoke(resp: BaseResponse?, voteData: VoteGetResponse?) {
        // Navigation happens only when the response is non-null, its result flag is true and vote
        // data is present; every other case is ignored silently, with no message shown.
        if(resp != null) {
            if(resp.result) {
                if(voteData != null) {
                    dialog.findNavController().navigate(ActionGlobalVoteDialog(voteData, VOTETYPE.LIVE))
                }
            }
        }
    }
}
