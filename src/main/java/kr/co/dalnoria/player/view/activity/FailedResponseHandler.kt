/*
 * When invoked with a failed response, it resets the activity's app prefs to empty strings and a
 * zero token expiry.
 */
package kr.co.dalnoria.player.view.activity

import kr.co.dalnoria.player.http.model.base.BaseResponse

/**
 * On a failed response, drops the automatic login and all stored token data.
 */
class FailedResponseHandler(private val activity: MainActivity) : (BaseResponse?) -> Unit {
    override fun invoke(arg: BaseResponse?) {
        val response = arg

        // The net condition is that only a non-null response whose result is false clears
        // anything; a null response leaves the prefs untouched.
        if ((response == null || response!!.result == false) && response != null && response!!.result == false) {
            activity.appPrefs.clearAutoLogin()
            activity.appPrefs.setTokenSns("")
            activity.appPrefs.setToken("")
            activity.appPrefs.setTokenExpire(0L)
            activity.appPrefs.setTokenType("")
            activity.appPrefs.setSnsCode("")
        }
    }
}
