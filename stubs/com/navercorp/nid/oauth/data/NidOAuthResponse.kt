// Stand-in for the Naver login SDK's token response (com.navercorp.nid:oauth, a sign-in service no
// registry serves): the access token, or the error, of a token request.
package com.navercorp.nid.oauth.data

import com.google.gson.annotations.SerializedName

class NidOAuthResponse(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("error") val error: String?,
)
