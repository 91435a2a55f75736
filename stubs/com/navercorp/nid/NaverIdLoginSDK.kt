// Stand-in for the Naver login SDK's entry point (com.navercorp.nid:oauth, a sign-in service not
// served by any registry here): Naver cannot be reached, so the device's Naver account is a local
// one; a login holds its access token (the same for the account, valid for an hour) and a refresh
// token until a logout. As in the SDK, a login goes through the login bridge (NidOAuthBridgeActivity),
// which, while a refresh token is held, renews the access token with it (the SDK's own refresh,
// `NidOAuthLogin.refreshToken`) instead of asking the account again; else the account's one-time
// authorization code is exchanged for the tokens (`NidOAuthLogin.requestAccessToken`).
package com.navercorp.nid

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.oauth.OAuthSession
import com.navercorp.nid.oauth.NidOAuthBehavior
import com.navercorp.nid.oauth.NidOAuthBridgeActivity
import com.navercorp.nid.oauth.OAuthLoginCallback
import java.util.UUID

object NaverIdLoginSDK {
    var behavior = NidOAuthBehavior.DEFAULT
    private val account = "naver-" + UUID.randomUUID()
    private var expiresAt = 0L
    private var refreshToken: String? = null
    private var issuedCode: String? = null

    /** The authorization code the login bridge received, for the exchange. */
    internal var code: String? = null

    fun initialize(context: Context, clientId: String, clientSecret: String, clientName: String) {
        OAuthSession.applicationContext = context.applicationContext
    }

    fun authenticate(context: Context, callback: OAuthLoginCallback) {
        OAuthSession.applicationContext = context.applicationContext
        OAuthSession.loginCallback = callback
        val bridge = Intent(context, NidOAuthBridgeActivity::class.java)
        if (context !is Activity) bridge.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(bridge)
    }

    internal fun hasRefreshToken() = refreshToken != null

    /** The local account's consent to a login: a new one-time authorization code. */
    internal fun authorize(state: String): String = ("code-$state").also { issuedCode = it }

    /** Exchanges the code received for the tokens; the access token, or null for a code not issued or used. */
    internal fun exchange(): String? {
        val good = code != null && code == issuedCode
        code = null
        issuedCode = null
        return if (good) renew("refresh-" + UUID.randomUUID()) else null
    }

    /** A new access token for the refresh token held (or the one given at a login); null with none. */
    internal fun renew(refresh: String? = refreshToken): String? {
        refreshToken = refresh ?: return null
        expiresAt = System.currentTimeMillis() / 1000 + 3600
        return account
    }

    fun getAccessToken(): String? = if (expiresAt > 0) account else null

    fun getTokenType(): String? = if (expiresAt > 0) "bearer" else null

    /** Expiry of the access token in epoch seconds; 0 with no token. */
    fun getExpiresAt(): Long = expiresAt

    fun logout() {
        expiresAt = 0L
        refreshToken = null
    }
}
