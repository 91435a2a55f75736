package login

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient

/** Kakao login for the login screen and the log-out, over the Kakao SDK's user client. */
class KakaoLoginHelper(private val context: Context) {
    fun login(callback: (OAuthToken?, Throwable?) -> Unit) {
        UserApiClient.instance.loginWithKakaoAccount(context, callback)
    }

    fun logout() {
        UserApiClient.instance.logout { }
    }

    companion object {
        @Volatile var instance: KakaoLoginHelper? = null
    }
}
