/*
 * Handles the logout response for ProfileFragment. On success it clears the login state and stored
 * credentials, then shows a success snackbar. On failure it shows a message chosen from the
 * network state. In both cases the progress dialog is dismissed last.
 */
package kr.co.dalnoria.player.view.fragments.main

import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.fragments.network.NetworkFragment
import kr.co.dalnoria.player.R

class ProfileLogoutResponseHandler(private val fragment: ProfileFragment) : (BaseResponse?) -> Unit {
    override fun invoke(response: BaseResponse?) {
        // A null response counts as a failure, and so does one whose result is false.
        if (response != null && response.result) {
            fragment.getConfigViewModel().isLoggedIn = false
            // The login id survives logout while one of the remember flags is set
            if (!fragment.getConfigViewModel().isIdSave && !fragment.getConfigViewModel().isAutoLogin) {
                fragment.getConfigViewModel().setSavedUserId("")
            }
            // The password, SNS token and token are emptied on every successful logout, whatever
            // the remember flags say.
            fragment.getConfigViewModel().setSavedUserPw("")
            fragment.getConfigViewModel().setTokenSns("")
            fragment.getConfigViewModel().setToken("")
            // The member (id, nick, image, idx) is cleared together with the stored credentials.
            SocketVmHolder.bindableState.userInfo = null
            Utility.showSnackbar(fragment.requireBinding().root, fragment.getString(R.string.str_success_logout))
        } else {
            // When the device is unconnected, the disabled-network text wins. Otherwise the server
            // message is used, and if it or the response is null, the generic logout error is
            // shown.
            Utility.showSnackbar(
                fragment.requireBinding().root,
                (when (NetworkFragment.NetworkTypeResolver.resolveNetworkType(fragment.requireContext())) {
                    NetworkFragment.NetworkType.UNCONNECTED -> fragment.resources.getString(R.string.disabled_network)
                    else -> response?.message
                } ?: fragment.getString(R.string.str_error_logout)), 2000
            )
        }
        fragment.dismissProgressDialog()
    }
}
