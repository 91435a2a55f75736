/*
 * Requests a token refresh using the session's application context and a callback that only logs
 * success. It returns true exactly when the returned token is neither null nor empty; the failure
 * and error callbacks do nothing.
 */
package com.navercorp.nid.oauth

import android.content.Context
import app.log.logMessage
import app.oauth.OAuthSession

internal suspend fun NidOAuthLogin.refreshToken(): Boolean {
    val context: Context = OAuthSession.applicationContext
    val callback: OAuthLoginCallback = object : OAuthLoginCallback {
        override fun onSuccess() {
            logMessage("NidOAuthLogin", "requestRefreshAccessToken | onSuccess()")
        }
        override fun onFailure(message: String?) {}
        override fun onError(message: String) {}
    }
    val token: String? = requestRefreshAccessToken(context, callback)
    if (token.isNullOrEmpty()) {
        return false
    }
    return true
}
