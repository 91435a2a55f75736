// Stand-in for the Kakao SDK's OAuthToken (com.kakao.sdk:v2-auth, a sign-in service not served by any
// registry here): the access token of a Kakao login and when it expires.
package com.kakao.sdk.auth.model

import java.util.Date

class OAuthToken(val accessToken: String, val accessTokenExpiresAt: Date)
