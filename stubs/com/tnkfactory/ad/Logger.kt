// Stand-in for the TNK offerwall SDK's log (com.tnkfactory.ad.Logger, an ad SDK no registry serves):
// writes to the system log.
package com.tnkfactory.ad

import android.util.Log

object Logger {
    @JvmStatic
    fun d(message: String) { Log.d("TNK_AD", message) }

    @JvmStatic
    fun e(message: String) { Log.e("TNK_AD", message) }
}
