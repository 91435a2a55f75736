/*
 * Shows a login-required alert. Confirming opens the login/sign-up sheet through the activity's
 * fragment manager, and cancelling goes to NavigationClickListener.
 */
package kr.co.dalnoria.player.view.activity

import android.view.ViewGroup
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.view.fragments.webview.LoginSignUpFragment

internal fun LoginPopupCoroutine(activity: WebViewActivity) {
    // The popup gets the binding root only when it is a ViewGroup; otherwise it gets null.
    val rootView = activity.binding.root as? ViewGroup
    val alertPopup = AlertPopup(activity, rootView)
    alertPopup.setMessage(R.string.str_need_login_error)
    alertPopup.setConfirmButton("확인") { LoginSignUpFragment(dismissDirectly = true).show(activity.supportFragmentManager, "WebViewActivity") }
    alertPopup.setCancelButton("취소", NavigationClickListener(2))
    alertPopup.show()
}
