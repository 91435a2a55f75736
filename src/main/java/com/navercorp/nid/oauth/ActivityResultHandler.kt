/*
 * Forwards a result Intent to the host's NidOAuthBridgeActivity.onActivityResult with request code
 * -1 and RESULT_OK. A null Intent is replaced by one carrying the CLIENT_USER_CANCEL code and
 * description, so the bridge sees a cancel instead of missing data.
 */
package com.navercorp.nid.oauth

import android.app.Activity
import android.content.Intent

class ActivityResultHandler(
    private val host: OAuthHost
) : (Intent?) -> Unit {
    override fun invoke(intent: Intent?) {
        if (intent == null) {
            val cancelIntent: Intent = Intent().apply {
                putExtra(
                    "oauth_error_code",
                    NidOAuthErrorCode.CLIENT_USER_CANCEL.code
                )
                putExtra(
                    "oauth_error_desc",
                    NidOAuthErrorCode.CLIENT_USER_CANCEL.description
                )
            }
            // If the host context is not a NidOAuthBridgeActivity, the cast yields null and
            // nothing is delivered.
            val context = host.context
            (context as? NidOAuthBridgeActivity)
                ?.onActivityResult(-1, Activity.RESULT_OK, cancelIntent)
        } else {
            val context = host.context
            (context as? NidOAuthBridgeActivity)
                ?.onActivityResult(-1, Activity.RESULT_OK, intent)
        }
    }
}
