// Stand-in for the Naver login SDK's login callback (com.navercorp.nid:oauth, a sign-in service not
// served by any registry here): the outcomes of a Naver login.
package com.navercorp.nid.oauth

interface OAuthLoginCallback {
    fun onSuccess()

    fun onFailure(errorMessage: String?)

    fun onError(message: String)
}
