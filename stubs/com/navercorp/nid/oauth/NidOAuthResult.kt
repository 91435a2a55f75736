// Stand-in for the Naver login SDK's record of the last login's outcome (com.navercorp.nid:oauth, a
// sign-in service no registry serves): its error code and description.
package com.navercorp.nid.oauth

object NidOAuthResult {
    var lastErrorCode = NidOAuthErrorCode.NONE
        private set
    var lastErrorDescription = ""
        private set

    fun setErrorCode(code: NidOAuthErrorCode) {
        lastErrorCode = code
    }

    fun setErrorDescription(description: String) {
        lastErrorDescription = description
    }
}
