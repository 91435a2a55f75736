package kr.co.dalnoria.player.view.fragments

import androidx.media3.exoplayer.f0_2
import com.google.firebase.messaging.FirebaseMessaging
import app.databinding.LottieBinding
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

class LoginResponseHandler(val fragment: IntroFragment) : (BaseResponse?) -> Unit {
    override fun invoke(response: BaseResponse?) {
        with(fragment) {
            // A null response and a false result both take the failure branch.
            if (response?.result == true) {
                FirebaseMessaging.getInstance().token.addOnCompleteListener(f0_2(fragment, 4))
                if (!sessionVm.isBusy) {

                    sessionVm.connect()
                    sessionVm.state = 3

                }
                if (sessionVm.isSocketReady.not()) sessionVm.willSet(SocketVmHolder.UserSessionHolder.session())
            } else {
                // Only an explicit false clears the session and blanks the user id.
                if (response?.result == false) with(fragment) {
                    sessionVm.clear()
                    sessionVm.userId = ""
                }
                // Falls back to the auto-login failure text when the response or its message is
                // null.
                Utility.showSnackbar( root = requireBinding<LottieBinding>().root, message = response?.message ?: resources.getString(R.string.str_auto_login_fail) )
            }
            // Runs on success and failure alike, so the intro always advances.
            autoLoginChecked = true
            startNextStep()
        }

    }

}
