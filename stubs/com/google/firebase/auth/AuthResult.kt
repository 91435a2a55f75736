// Stand-in for Firebase Auth's AuthResult (com.google.firebase:firebase-auth, not served here): the
// user and the provider credential of a sign-in.
package com.google.firebase.auth

interface AuthResult {
    val user: FirebaseUser?
    val credential: AuthCredential?
}
