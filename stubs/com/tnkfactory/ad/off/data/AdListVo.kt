// Stand-in for the TNK offerwall SDK's ad record (com.tnkfactory.ad.off.data.AdListVo, an ad SDK no
// registry serves): one ad of the list, as the stand-ins' data file (stubs/ads/offers.json) gives it.
package com.tnkfactory.ad.off.data

class AdListVo {
    var appId: Long = 0
    var appName = ""
    var actionText = ""
    var point = 0L

    /** Set once the ad leaves the list (hidden by the user or finished). */
    var removed = false
}

fun AdListVo.isRemoved(): Boolean = removed
