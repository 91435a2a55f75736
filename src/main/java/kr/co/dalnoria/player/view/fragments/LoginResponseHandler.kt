/*
 * Handles the auto-login response for IntroFragment. On success it asks Firebase for the messaging
 * token, loads user info if none is cached, sets first-login preferences once and saves the device
 * id if it is missing. On failure it shows a snackbar. Either way it marks auto-login done and
 * lets the fragment decide whether to go to the main screen.
 */
package kr.co.dalnoria.player.view.fragments

import com.google.firebase.messaging.FirebaseMessaging
import kr.co.dalnoria.player.fcm.FcmTokenListener
import kr.co.dalnoria.player.http.UserInfoCallback
import kr.co.dalnoria.player.utility.DeviceUtils
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

class LoginResponseHandler(val fragment: IntroFragment) : (BaseResponse?) -> Unit {
    override fun invoke(response: BaseResponse?) {
        with(fragment) {
            // A null response or a null result takes the failure branch. If the response itself is
            // null, the snackbar shows the default auto-login failure text.
            if (response?.result == true) {
                FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenListener(fragment))
                if (SocketVmHolder.bindableState.userInfo == null) {
                    mainVm.requestUserInfo(IntroFragment::class.java.name, UserInfoCallback { _, _, _ -> })
                }
                // The afterLogin flag makes this block run once. It sets the flag and sets the app
                // play count to 3.
                if (!preferences.afterLogin) {

                    preferences.setAfterLogin()
                    preferences.setAppPlayCount(3)

                }
                if (preferences.isDeviceIdSaved.not()) preferences.saveDeviceId(DeviceUtils.getDeviceId2(requireContext()))
            } else {
                // Only an explicit false clears the auto login and blanks the saved password.
                if (response?.result == false) with(fragment) {
                    preferences.clearAutoLogin()
                    preferences.setSavedUserPw("")
                }
                Utility.showSnackbar( root = binding.root, message = response?.message ?: resources.getString(R.string.str_auto_login_fail) )
            }
            // This is set on both success and failure, so the move to the main screen is never
            // held back by the login outcome.
            isAutoLoginDone = true
            navigateToMainIfReady()
        }

    }

}
