/*
 * Reacts to a failed sign-up task according to kind. Every kind closes the progress dialog, and
 * kind 0 also shows a recaptcha-failure alert when the fragment has flagged recaptcha.
 */
package kr.co.dalnoria.player.view.fragments.loginAndSignUp

import kr.co.dalnoria.player.view.fragments.webview.LoginSignUpFragment

import android.view.ViewGroup
import com.google.android.gms.tasks.OnFailureListener
import kr.co.dalnoria.player.view.activity.GiftActionClickListener
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.R

class SignUpFailureListener(val fragment: LoginSignUpFragment, val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        when (kind) {
            0 -> {
                fragment.dismissProgressDialog()

                if (fragment.recaptchaRequired) {
                    // Errors from building or showing the popup are caught and dropped, so the
                    // flag below is still cleared.
                    try {
                        val w = AlertPopup(
                            fragment.requireContext(),
                            fragment.requireBinding().root as ViewGroup
                        )
                        w.setMessage(fragment.resources.getString(R.string.str_failed_recaptcha))
                        w.setConfirmButton(
                            fragment.resources.getString(R.string.confirm), GiftActionClickListener(2))
                        w.show()
                    }catch (e : Exception){

                    }
                }
                // The flag is cleared after each kind-0 failure, so the alert appears only once
                // per recaptcha error code.
                fragment.recaptchaRequired = false
            }
            else -> {
                fragment.dismissProgressDialog()
            }
        }
    }
}
