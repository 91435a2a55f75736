/*
 * Holds shared Naver login settings and reads the SDK's access token, treating an expired token as
 * absent.
 */
package app.oauth

import android.content.Context
import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nid.oauth.NidOAuthBehavior
import com.navercorp.nid.oauth.OAuthLoginCallback

object OAuthSession {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var applicationContext: Context
    var behavior: NidOAuthBehavior = NidOAuthBehavior.DEFAULT
    var loginCallback: OAuthLoginCallback? = null

    // Returns the stored access token, or null when it is missing or expired.
    fun getAccessToken(): String? {
        val token = NaverIdLoginSDK.getAccessToken()
        if (token == null || token.isEmpty()) return null
        val now = System.currentTimeMillis() / 1000
        val expires = NaverIdLoginSDK.getExpiresAt()
        // now is in whole seconds. With an expiresAt of 1000, a now of 1000 gives null and a now
        // of 999 gives the token.
        return if (now - expires >= 0L) null else token
    }
}
