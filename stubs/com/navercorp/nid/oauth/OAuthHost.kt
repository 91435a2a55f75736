// Stand-in for the Naver login SDK's host of a login result (com.navercorp.nid:oauth, a sign-in service
// no registry serves): the context the result is handed to (the bridge activity).
package com.navercorp.nid.oauth

import android.content.Context

interface OAuthHost {
    val context: Context
}
