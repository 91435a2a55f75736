package kr.co.dalnoria.player.view.activity

import kr.co.dalnoria.player.http.model.base.BaseResponse

/**
 * On a failed response, drops the automatic login and all stored token data.
 */
class FailedResponseHandler(private val activity: MainActivity) : (BaseResponse?) -> Unit {
    override fun invoke(arg: BaseResponse?) {
        val response = arg

        // In effect only a non-null response whose result is false clears anything; null does
        // nothing. Token expiry resets to 0.
        if ((response == null || response!!.getResult() == false) && response != null && response!!.getResult() == false) {
            activity.getAppPreferences().clearAutoLogin()
            activity.getAppPreferences().setTokenSns("")
            activity.getAppPreferences().setToken("")
            activity.getAppPreferences().setTokenExpire(0L)
            activity.getAppPreferences().setTokenType("")
            activity.getAppPreferences().setSnsCode("")
        }
    }
}
