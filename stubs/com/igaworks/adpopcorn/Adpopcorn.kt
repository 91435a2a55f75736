// Stand-in for the IGAWorks AdPopcorn SDK's Adpopcorn (com.igaworks.adpopcorn, an ad offerwall
// service not served by any registry here): it keeps the user id it is given.
package com.igaworks.adpopcorn

import android.content.Context

object Adpopcorn {
    var userId: String? = null
        private set

    @JvmStatic
    fun setUserId(context: Context, userId: String) {
        this.userId = userId
    }
}
