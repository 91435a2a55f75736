// Stand-in for Firebase Auth's FirebaseAuth (com.google.firebase:firebase-auth, a sign-in service not
// served by any registry here): no sign-in service can be reached, so a provider sign-in fails and
// no user is ever signed in.
package com.google.firebase.auth

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    /** The result of a provider sign-in still under way; there is none here. */
    val pendingAuthResult: Task<AuthResult>? = null

    fun startActivityForSignInWithProvider(activity: Activity, provider: OAuthProvider): Task<AuthResult> =
        Tasks.forException(IllegalStateException("Sign-in with ${provider.providerId} is not available"))

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseAuth = instance
    }
}
