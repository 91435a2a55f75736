// Stand-in for Stetho's LogUtil (com.facebook.stetho.common, not served by any registry here):
// writes to the Android log.
package com.facebook.stetho.common

import android.util.Log

object LogUtil {
    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
