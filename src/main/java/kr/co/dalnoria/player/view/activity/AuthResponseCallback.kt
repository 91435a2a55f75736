/*
 * Handles a finished auth response without reading it: it logs an event when the build flag
 * allows, runs the activity's auth finish, then closes the activity and its task.
 */
package kr.co.dalnoria.player.view.activity

import com.igaworks.v2.core.AdBrixRm
import kr.co.dalnoria.player.BuildConfig
import kr.co.dalnoria.player.http.model.base.BaseResponse

class AuthResponseCallback(private val activity: WebViewActivity) : (BaseResponse) -> Unit {

    override fun invoke(response: BaseResponse) {
        if (BuildConfig.SELVEDEX_ENABLE) AdBrixRm.event("인증완료확인")
        WebViewActivity.finishAuth(activity)
        activity.finishAndRemoveTask()
    }
}
