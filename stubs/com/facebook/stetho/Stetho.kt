// Stand-in for Stetho (com.facebook.stetho, a developer debugging bridge not served by any registry
// here): the one start call the app makes; it attaches nothing.
package com.facebook.stetho

import android.content.Context

object Stetho {
    @JvmStatic
    fun initializeWithDefaults(context: Context) {}
}
