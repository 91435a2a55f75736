// Stand-in for Firebase Auth's multi-factor info (com.google.firebase:firebase-auth, not served here):
// a second factor enrolled for a user, by phone or by time-based one-time password.
package com.google.firebase.auth

abstract class MultiFactorInfo(val uid: String, val displayName: String?, val enrollmentTimestamp: Long)

class PhoneMultiFactorInfo(uid: String, displayName: String?, enrollmentTimestamp: Long, val phoneNumber: String) :
    MultiFactorInfo(uid, displayName, enrollmentTimestamp)

class TotpMultiFactorInfo(uid: String, displayName: String?, enrollmentTimestamp: Long, val totpInfo: Any) :
    MultiFactorInfo(uid, displayName, enrollmentTimestamp)
