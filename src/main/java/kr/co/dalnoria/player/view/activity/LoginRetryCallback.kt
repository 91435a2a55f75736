/*
 * Logs the user in again after a response arrives, using credentials kept in the activity's
 * preferences. A saved id and password take priority. SNS login is tried only when the SNS id,
 * type and token are all non-blank and the stored login time is positive. If neither set is
 * complete, nothing is requested.
 */
package kr.co.dalnoria.player.view.activity

import kotlin.jvm.internal.Lambda
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.SocketVmHolder

class LoginRetryCallback(
    private val activity: MainActivity
) : Lambda<Unit>(1), (BaseResponse?) -> Unit {
    override fun invoke(body: BaseResponse?) {
        // Nothing is sent until the socket has started, and the response body is never read.
        if (SocketVmHolder.socketStarted) {
            val args = activity.appPrefs
            if (args.savedUserId.isNotBlank() && args.savedUserPw.isNotBlank()) {
                // The password path reports back through ResponseResultHandler.
                activity.viewModel.requestLogin(
                    MainActivity::class.java.name,
                    args.savedUserId,
                    args.savedUserPw,
                    null,
                    ResponseResultHandler(activity)
                )
            } else if (args.snsId.isNotBlank() && args.snsType.isNotBlank() && args.snsToken.isNotBlank() && args.snsLoginTime > 0) {
                // The SNS path reports through FailedResponseHandler instead, and also passes the
                // stored SNS code.
                activity.viewModel.requestSnsLogin(
                    MainActivity::class.java.name,
                    args.snsType,
                    args.snsId,
                    args.snsLoginTime,
                    args.snsToken,
                    args.snsCode,
                    FailedResponseHandler(activity)
                )
            }
        }
    }
}
