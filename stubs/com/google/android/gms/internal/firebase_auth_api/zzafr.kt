// Stand-in for Firebase Auth's enrolled second factor as the auth server lists it
// (com.google.firebase:firebase-auth, not served here): zzd the factor's id, zzc its display name,
// zza the enrollment time, zze the phone number of a phone factor, zzb the TOTP info of a TOTP factor.
package com.google.android.gms.internal.firebase_auth_api

class zzafr(
    private val uid: String,
    private val displayName: String?,
    private val enrollmentTimestamp: Long,
    private val phoneInfo: String?,
    private val totpInfo: Any?
) {
    fun zzd(): String = uid
    fun zzc(): String? = displayName
    fun zza(): Long = enrollmentTimestamp
    fun zze(): String? = phoneInfo
    fun zzb(): Any? = totpInfo
}
