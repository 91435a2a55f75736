/*
 * Handles the result of a vote request. When the response reports success and a vote is present,
 * it navigates from the fragment's nav controller to the global vote dialog with that vote and
 * VOTETYPE.LIVE.
 */
package kr.co.dalnoria.player.view.fragments.watch

import androidx.navigation.fragment.NavHostFragment
import kr.co.dalnoria.player.ActionGlobalVoteDialog
import kr.co.dalnoria.player.http.model.VoteGetResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.VOTETYPE

class VoteResultAction(
    private val fragment: WatchFragment
) : (BaseResponse?, VoteGetResponse?) -> Unit {
    override fun invoke(response: BaseResponse?, vote: VoteGetResponse?) {
        // A null response makes the safe call yield null, which is not equal to true, so it is
        // handled like a failed result and nothing happens.
        if(response?.result == true) {
            if(vote != null) {
                NavHostFragment.findNavController(fragment).navigate(ActionGlobalVoteDialog(vote, VOTETYPE.LIVE))
            }
        }
    }
}
