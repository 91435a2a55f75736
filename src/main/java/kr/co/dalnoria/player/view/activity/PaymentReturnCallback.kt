/*
 * Builds the handler for the post-payment auth refresh. It sends a completion event when the build
 * flag is on, then hides progress and closes the task.
 */
package kr.co.dalnoria.player.view.activity

import com.igaworks.v2.core.AdBrixRm
import kr.co.dalnoria.player.BuildConfig
import kr.co.dalnoria.player.http.model.base.BaseResponse

internal fun PaymentReturnCallback(activity: WebViewActivity): (BaseResponse) -> Unit {
    return fun(it: BaseResponse) {
        if (BuildConfig.SELVEDEX_ENABLE) {
            AdBrixRm.event("결제완료확인")
        }
        WebViewActivity.hideProgress(activity)
        activity.finishAndRemoveTask()
    }
}
