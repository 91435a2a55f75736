// Stand-in for the TNK offerwall SDK's helpers (com.tnkfactory.ad.rwd.Utils, an ad SDK no registry
// serves): an ad's targeting; the stand-ins' ads carry no targeting conditions, so each targets the user.
package com.tnkfactory.ad.rwd

import android.content.Context
import com.tnkfactory.ad.off.data.AdListVo

object Utils {
    @JvmStatic
    fun checkTargeting(context: Context, ad: AdListVo): Boolean = true
}
