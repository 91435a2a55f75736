// Stand-in for the IGAWorks AdBrix SDK's AdBrixRm (com.igaworks.v2.core, an ad-attribution service
// not served by any registry here): events are logged locally and sent nowhere.
package com.igaworks.v2.core

import android.util.Log

object AdBrixRm {
    @JvmStatic
    fun event(name: String) {
        Log.d("AdBrixRm", "event $name")
    }

    enum class CommonSignUpChannel { ETC }
}
