// Stand-in for the Naver login SDK's entry point (com.navercorp.nid:oauth, a sign-in service not
// served by any registry here): Naver cannot be reached, so a login reports a failure, no token is
// ever held and a logout clears nothing.
package com.navercorp.nid

import android.content.Context
import com.navercorp.nid.oauth.NidOAuthBehavior
import com.navercorp.nid.oauth.OAuthLoginCallback

object NaverIdLoginSDK {
    var behavior = NidOAuthBehavior.DEFAULT

    fun initialize(context: Context, clientId: String, clientSecret: String, clientName: String) {}

    fun authenticate(context: Context, callback: OAuthLoginCallback) {
        callback.onFailure("Naver login is not available")
    }

    fun getAccessToken(): String? = null

    fun getTokenType(): String? = null

    /** Expiry of the access token in epoch seconds; 0 with no token. */
    fun getExpiresAt(): Long = 0L

    fun logout() {}
}
