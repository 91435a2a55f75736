// Stand-in for the IGAWorks AdBrix SDK's AbxActivityHelper (com.igaworks.v2.core.application, an
// ad-attribution service not served by any registry here): the SDK start does nothing.
package com.igaworks.v2.core.application

import android.content.Context

object AbxActivityHelper {
    @JvmStatic
    fun initializeSdk(context: Context, appKey: String?, secretKey: String?) {}
}
