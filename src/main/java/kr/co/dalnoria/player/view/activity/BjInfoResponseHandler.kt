/*
 * Handles a BJ info reply by opening the BJ info screen through the activity's nav controller. A
 * null body does nothing.
 */
package kr.co.dalnoria.player.view.activity

import kr.co.dalnoria.player.ActionGlobalBjInfoFragment
import kr.co.dalnoria.player.http.model.BJInfoResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.dialog.BJInfoFragment

class BjInfoResponseHandler(private val activity: MainActivity) : Function2<BaseResponse?, BJInfoResponse?, Unit> {
    override fun invoke(response: BaseResponse?, body: BJInfoResponse?) {
        body?.run {
            with(bjInfo!!) {
                // isBookmark is read from the reply body through the labelled this@run, not from
                // bjInfo.
                val userInfo = BJInfoFragment.BJInfo(idx, id, nick, thumbUrl, isBookmark = this@run.isBookmark)
                val dir = ActionGlobalBjInfoFragment(userInfo, "", "", "")
                activity.navController.navigate(dir)
            }
        }
    }
}
