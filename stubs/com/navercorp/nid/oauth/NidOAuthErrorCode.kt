// Stand-in for the Naver login SDK's error codes (com.navercorp.nid:oauth, a sign-in service no registry
// serves): the codes the login bridge and the code exchange record.
package com.navercorp.nid.oauth

enum class NidOAuthErrorCode(val code: String, val description: String) {
    NONE("", ""),
    CLIENT_USER_CANCEL("user_cancel", "The user cancelled the login."),
    INVALID_REQUEST("invalid_request", "The authorization code is not valid.");

    companion object {
        fun fromError(error: String?) = entries.firstOrNull { it.code == error } ?: NONE
    }
}
