// Stand-in for the Kakao SDK's UserApiClient (com.kakao.sdk:v2-user, a sign-in service not served by
// any registry here): Kakao cannot be reached, so the device's Kakao account is a local one; a login
// hands back its access token (the same for the account, valid for 12 hours) and a logout succeeds.
package com.kakao.sdk.user

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import java.util.Date
import java.util.UUID

class UserApiClient private constructor() {
    private val account = "kakao-" + UUID.randomUUID()

    fun loginWithKakaoAccount(context: Context, callback: (OAuthToken?, Throwable?) -> Unit) {
        callback(OAuthToken(account, Date(System.currentTimeMillis() + 12 * 3600_000L)), null)
    }

    fun logout(callback: (Throwable?) -> Unit) {
        callback(null)
    }

    companion object {
        @JvmStatic
        val instance = UserApiClient()
    }
}
