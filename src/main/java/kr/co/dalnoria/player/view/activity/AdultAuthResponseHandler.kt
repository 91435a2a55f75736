/*
 * Builds the callback for the adult-auth response, and picks one of three outcomes. A "recaptcha"
 * error code shows an alert whose confirm button retries through MultiActionClickListener2 with
 * the same session and ad ID. A true result moves on to requestAuth with AuthResponseCallback. Any
 * other outcome shows a failure alert that closes the task.
 */
package kr.co.dalnoria.player.view.activity

import android.view.ViewGroup
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.R

internal fun AdultAuthResponseHandler(
    activity: WebViewActivity,
    bridge: WebViewActivity.JavascriptBridge,
    authSession: String?,
    adId: String?
): (BaseResponse?) -> Unit {
    return fun(it: BaseResponse?) {
        // A null response fails both this check and the result check, so it ends in the failure
        // alert.
        if (it?.errorData?.code == "recaptcha") {
            WebViewActivity.hideProgress(activity)
            val rootView = activity.binding.root as? ViewGroup
            val alertPopup = AlertPopup(activity, rootView)
            alertPopup.setMessage(
                it.message ?: activity.resources.getString(R.string.str_failed_recaptcha)
            )
            alertPopup.setConfirmButton(
                "확인",
                MultiActionClickListener2(
                    0,
                    bridge,
                    authSession,
                    adId
                )
            )
            alertPopup.show()
        } else if (it?.result == true) {
            activity.authManager.requestAuth(
                WebViewActivity::class.java.name,
                AuthResponseCallback(activity)
            )
        } else {
            WebViewActivity.hideProgress(activity)
            val rootView = activity.binding.root as? ViewGroup
            val alertPopup = AlertPopup(
                activity, rootView
            )
            alertPopup.setMessage(
                it?.message ?: "본인인증에 실패하셨습니다."
            )
            alertPopup.setConfirmButton("확인") { CallFinishCoroutine(activity) }
            alertPopup.show()
        }
    }
}
