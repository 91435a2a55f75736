package kr.co.dalnoria.player.view.activity

import kr.co.dalnoria.player.http.model.base.BaseResponse

/**
 * On a failed response, drops the automatic login and the saved password.
 */
class ResponseResultHandler(private val activity: MainActivity) : (BaseResponse?) -> Unit {
    override fun invoke(arg: BaseResponse?) {
        val response = arg

        // A null response, or a result that is not false, leaves the stored login untouched.
        if (response != null && response!!.result == false) {
            activity.appPrefs.clearAutoLogin()
            activity.appPrefs.setSavedUserPw("")
        }
    }
}
