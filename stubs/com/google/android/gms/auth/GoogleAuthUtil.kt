// Stand-in for Google Play services' GoogleAuthUtil (com.google.android.gms:play-services-auth-base; served,
// but its tokens come from the Google Play services app, which no device here has, so this is used
// instead of that AAR): Google cannot be reached, so an account's token for a scope is a local one, the
// same each time for the account and scope.
package com.google.android.gms.auth

import android.accounts.Account
import android.content.Context
import java.util.UUID

object GoogleAuthUtil {
    @JvmStatic
    fun getToken(context: Context, account: Account, scope: String): String =
        "google-" + UUID.nameUUIDFromBytes((account.name + " " + scope).toByteArray())
}
