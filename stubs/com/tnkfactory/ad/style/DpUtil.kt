// Stand-in for the TNK offerwall SDK's unit helper (com.tnkfactory.ad.style.DpUtil, an ad SDK no registry
// serves): dp to pixels on this screen.
package com.tnkfactory.ad.style

import android.content.res.Resources

object DpUtil {
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
