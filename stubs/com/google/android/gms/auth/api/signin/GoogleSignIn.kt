// Stand-in for Google Play services' sign-in (com.google.android.gms:play-services-auth; served, but its
// sign-in runs in the Google Play services app, which no device here has, so this is used instead of
// that AAR): the sign-in asks the system's account chooser for one of the device's Google accounts and
// hands back that account.
package com.google.android.gms.auth.api.signin

import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient(context, options)

    /** The account the chooser gave back, or the sign-in's cancellation. */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val name = data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
            ?: return Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED)))
        return Tasks.forResult(GoogleSignInAccount(name))
    }
}

class GoogleSignInClient(private val context: Context, private val options: GoogleSignInOptions) {
    /** The system's chooser of the device's Google accounts. */
    val signInIntent: Intent
        get() = AccountManager.newChooseAccountIntent(null, null, arrayOf("com.google"), null, null, null, null)

    /** Nothing is held once the account is chosen, so there is nothing to forget. */
    fun signOut(): Task<Void?> = Tasks.forResult(null)
}

class GoogleSignInOptions private constructor(val email: Boolean) {
    class Builder(from: GoogleSignInOptions) {
        private var email = from.email
        fun requestEmail() = apply { email = true }
        fun build() = GoogleSignInOptions(email)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(false)
    }
}

class GoogleSignInAccount(val email: String?)
