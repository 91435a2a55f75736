// Stand-in for the Naver login SDK's entry point (com.navercorp.nid:oauth, a sign-in service not
// served by any registry here): Naver cannot be reached, so the device's Naver account is a local
// one; a login holds its access token (the same for the account, valid for an hour) until a logout.
package com.navercorp.nid

import android.content.Context
import com.navercorp.nid.oauth.NidOAuthBehavior
import com.navercorp.nid.oauth.OAuthLoginCallback
import java.util.UUID

object NaverIdLoginSDK {
    var behavior = NidOAuthBehavior.DEFAULT
    private val account = "naver-" + UUID.randomUUID()
    private var expiresAt = 0L

    fun initialize(context: Context, clientId: String, clientSecret: String, clientName: String) {}

    fun authenticate(context: Context, callback: OAuthLoginCallback) {
        expiresAt = System.currentTimeMillis() / 1000 + 3600
        callback.onSuccess()
    }

    fun getAccessToken(): String? = if (expiresAt > 0) account else null

    fun getTokenType(): String? = if (expiresAt > 0) "bearer" else null

    /** Expiry of the access token in epoch seconds; 0 with no token. */
    fun getExpiresAt(): Long = expiresAt

    fun logout() {
        expiresAt = 0L
    }
}
