// Stand-in for the IGAWorks AdBrix SDK's AbxCommon (com.igaworks.v2.core, an ad-attribution service
// not served by any registry here): the sign-up event is logged locally and sent nowhere.
package com.igaworks.v2.core

import android.util.Log

object AbxCommon {
    @JvmStatic
    fun signUp(channel: AdBrixRm.CommonSignUpChannel) {
        Log.d("AdBrixRm", "sign-up $channel")
    }
}
