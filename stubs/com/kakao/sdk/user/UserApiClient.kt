// Stand-in for the Kakao SDK's UserApiClient (com.kakao.sdk:v2-user, a sign-in service not served by
// any registry here): Kakao cannot be reached, so a login reports an error and a logout succeeds.
package com.kakao.sdk.user

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken

class UserApiClient private constructor() {
    fun loginWithKakaoAccount(context: Context, callback: (OAuthToken?, Throwable?) -> Unit) {
        callback(null, IllegalStateException("Kakao login is not available"))
    }

    fun logout(callback: (Throwable?) -> Unit) {
        callback(null)
    }

    companion object {
        @JvmStatic
        val instance = UserApiClient()
    }
}
