/*
 * Acts on an error response only when no user is logged in: it shows the response message, which
 * may be null, then calls the activity's handleNotLoggedIn. When a user is logged in it does
 * nothing.
 */
package kr.co.dalnoria.player.view.activity

import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.UserSessionHolder
import kr.co.dalnoria.player.utility.Utility

class ResponseErrorHandler(
    private val activity: WebViewActivity
) : (BaseResponse?) -> Unit {
    override fun invoke(p1: BaseResponse?) {
        if(!UserSessionHolder.isLogin()) {
            Utility.showMessage(activity.binding.root, p1?.message)
            activity.handleNotLoggedIn()
        }
    }
}
