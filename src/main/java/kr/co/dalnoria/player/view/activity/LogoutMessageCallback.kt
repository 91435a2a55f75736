/*
 * When a response arrives while no user is in the session, shows the response message as a
 * snackbar and asks the view model for a retried request; with a user present it does nothing.
 */
package kr.co.dalnoria.player.view.activity

import kotlin.jvm.internal.Lambda
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility

class LogoutMessageCallback(
    private val activity: MainActivity
) : Lambda<Unit>(1), (BaseResponse?) -> Unit {
    override fun invoke(body: BaseResponse?) {
        if (SocketVmHolder.userSession.isUserMissing) {
            Utility.showSnack(activity.binding.root, body?.message)
            activity.viewModel.requestWithRetry(MainActivity::class.java.name, null)
        }
    }
}
