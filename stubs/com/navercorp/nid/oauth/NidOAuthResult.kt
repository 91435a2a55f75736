// Stand-in for the Naver login SDK's record of the last login's outcome (com.navercorp.nid:oauth, a
// sign-in service no registry serves): it keeps none.
package com.navercorp.nid.oauth

object NidOAuthResult {
    fun setErrorCode(code: NidOAuthErrorCode) {
    }

    fun setErrorDescription(description: String) {
    }
}
