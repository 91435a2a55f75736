// Stand-in for the Naver login SDK's token client (com.navercorp.nid:oauth, a sign-in service not
// served by any registry here): Naver cannot be reached, so the code exchange and the refresh are
// done on the device's local Naver login that NaverIdLoginSDK holds.
package com.navercorp.nid.oauth

import android.content.Context
import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nid.oauth.data.NidOAuthResponse

class NidOAuthLogin {
    /** Exchanges the authorization code the bridge received for the tokens, telling [callback] the outcome. */
    suspend fun requestAccessToken(context: Context, callback: OAuthLoginCallback): NidOAuthResponse? =
        requestAccessToken(context).also {
            if (it.accessToken != null) callback.onSuccess() else callback.onFailure(it.error)
        }

    suspend fun requestAccessToken(context: Context): NidOAuthResponse {
        val token = NaverIdLoginSDK.exchange()
        return NidOAuthResponse(token, if (token == null) NidOAuthErrorCode.INVALID_REQUEST.code else null)
    }

    /** Renews the access token with the refresh token held; the new access token, or null with none held. */
    suspend fun requestRefreshAccessToken(context: Context, callback: OAuthLoginCallback): String? {
        val token = NaverIdLoginSDK.renew()
        if (token == null) callback.onFailure("no refresh token") else callback.onSuccess()
        return token
    }
}
