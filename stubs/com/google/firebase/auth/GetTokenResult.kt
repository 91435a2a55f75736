// Stand-in for Firebase Auth's GetTokenResult (com.google.firebase:firebase-auth, not served here):
// an id token and when it expires (epoch seconds).
package com.google.firebase.auth

class GetTokenResult(val token: String?, val expirationTimestamp: Long)
