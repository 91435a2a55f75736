package login

import android.content.Context
import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nid.oauth.OAuthLoginCallback

/** Naver login for the login screen and the log-out, over the Naver login SDK. */
class NaverLoginHelper(private val context: Context) {
    /** The token the SDK holds after a login. */
    val oauthHandler = OAuthHandler()

    fun login(callback: OAuthLoginCallback) {
        NaverIdLoginSDK.authenticate(context, callback)
    }

    fun logout() {
        NaverIdLoginSDK.logout()
    }

    class OAuthHandler {
        val accessToken: String? get() = NaverIdLoginSDK.getAccessToken()
        val expireTimestamp: Long get() = NaverIdLoginSDK.getExpiresAt()
        val tokenType: String? get() = NaverIdLoginSDK.getTokenType()
    }

    companion object {
        @Volatile var instance: NaverLoginHelper? = null
    }
}
