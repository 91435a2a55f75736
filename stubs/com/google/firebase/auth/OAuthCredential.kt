// Stand-in for Firebase Auth's OAuthCredential (com.google.firebase:firebase-auth, not served here):
// the tokens a provider sign-in returns.
package com.google.firebase.auth

class OAuthCredential(provider: String, val idToken: String?, val accessToken: String?) : AuthCredential(provider)
