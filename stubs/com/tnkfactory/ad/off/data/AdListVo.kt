// Stand-in for the TNK offerwall SDK's ad record (com.tnkfactory.ad.off.data.AdListVo, an ad SDK no
// registry serves): one ad of the list; the stand-in loads none.
package com.tnkfactory.ad.off.data

class AdListVo {
    var appId: Long = 0

    /** Set once the ad leaves the list (hidden by the user or finished). */
    var removed = false
}

fun AdListVo.isRemoved(): Boolean = removed
