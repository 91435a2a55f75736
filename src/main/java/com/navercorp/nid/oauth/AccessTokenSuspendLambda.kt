/*
 * Shows the progress dialog, requests an access token (passing the callback only when one is
 * given), and then dismisses the dialog unless its activity is finishing. If the response has an
 * error or an empty token but the error maps to NONE, the failure is recorded as
 * CLIENT_USER_CANCEL. Finally it finishes the context activity unless that activity is already
 * finishing.
 */
package com.navercorp.nid.oauth

import android.app.Activity
import android.content.Context
import app.dialog.NidProgressDialog
import com.navercorp.nid.oauth.data.NidOAuthResponse

internal suspend fun NidOAuthLogin.accessToken(
    progressDialog: NidProgressDialog,
    callback: OAuthLoginCallback?,
    context: Context
) {
    progressDialog.show()
    val response: NidOAuthResponse? = if (callback != null) {
        requestAccessToken(context, callback)
    } else {
        requestAccessToken(context)
    }
    val dialogActivity = progressDialog.context as? Activity
    // A context that is not an Activity casts to null, and the dialog is still dismissed;
    // dismissal is skipped only for a finishing activity.
    if (dialogActivity == null || !dialogActivity.isFinishing) {
        val dialog = progressDialog.dialog
        if (dialog.isShowing) {
            progressDialog.animationView?.cancelAnimation()
            dialog.dismiss()
        }
    }
    if (response != null) {
        if (!response.error.isNullOrEmpty() || response.accessToken.isNullOrEmpty()) {
            // For example, a null error with an empty token gives NONE here, so it is reported as
            // a user cancel rather than left without a code.
            if (NidOAuthErrorCode.NONE == NidOAuthErrorCode.fromError(response.error)) {
                NidOAuthResult.setErrorCode(NidOAuthErrorCode.CLIENT_USER_CANCEL)
                NidOAuthResult.setErrorDescription(NidOAuthErrorCode.CLIENT_USER_CANCEL.description)
            }
        }
    }
    if (context is Activity && !context.isFinishing) {
        context.finish()
    }
}
