// Stand-in for the Naver login SDK's token client (com.navercorp.nid:oauth, a sign-in service not
// served by any registry here): Naver cannot be reached, so a refresh renews the device's local Naver
// login that NaverIdLoginSDK holds.
package com.navercorp.nid.oauth

import android.content.Context
import com.navercorp.nid.NaverIdLoginSDK

class NidOAuthLogin {
    /** Renews the access token with the refresh token held; the new access token, or null with none held. */
    suspend fun requestRefreshAccessToken(context: Context, callback: OAuthLoginCallback): String? {
        val token = NaverIdLoginSDK.renew()
        if (token == null) callback.onFailure("no refresh token") else callback.onSuccess()
        return token
    }
}
