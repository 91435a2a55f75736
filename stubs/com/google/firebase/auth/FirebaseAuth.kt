// Stand-in for Firebase Auth's FirebaseAuth (com.google.firebase:firebase-auth, a sign-in service not
// served by any registry here): no provider can be reached, so the device's account with each provider
// (e.g. "apple.com") is a local one; a provider sign-in signs it in and hands back its id token (the
// same for the account, valid for an hour) in the provider credential.
package com.google.firebase.auth

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseAuth private constructor() {
    private val accounts = HashMap<String, String>()

    /** The result of a provider sign-in still under way; there is none here. */
    val pendingAuthResult: Task<AuthResult>? = null

    fun startActivityForSignInWithProvider(activity: Activity, provider: OAuthProvider): Task<AuthResult> {
        val account = accounts.getOrPut(provider.providerId) { provider.providerId + "-" + UUID.randomUUID() }
        val user = FirebaseUser(account, GetTokenResult("firebase-$account", System.currentTimeMillis() / 1000 + 3600))
        return Tasks.forResult(SignIn(user, OAuthCredential(provider.providerId, account, null)))
    }

    fun signOut() {
    }

    private class SignIn(override val user: FirebaseUser?, override val credential: AuthCredential?) : AuthResult

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseAuth = instance
    }
}
