// Stand-in for Firebase Auth's AuthCredential (com.google.firebase:firebase-auth, not served here).
package com.google.firebase.auth

abstract class AuthCredential(val provider: String)
