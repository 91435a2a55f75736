// Stand-in for Firebase Auth's FirebaseUser (com.google.firebase:firebase-auth, not served here): a
// signed-in user whose id token is the one it was made with.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseUser(val uid: String, private val idToken: GetTokenResult) {
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(idToken)
}
