// Stand-in for the TNK offerwall SDK's settings (com.tnkfactory.ad.TnkAdConfig, an ad SDK no registry
// serves): how the point of an ad is shown.
package com.tnkfactory.ad

object TnkAdConfig {
    /** The point unit text is shown beside amounts (else the point icon). */
    @JvmStatic
    var usePointUnit: Boolean = true

    /** 1 shows both the icon and the unit, 2 hides both, any other value follows usePointUnit. */
    @JvmStatic
    var pointEffectType: Int = 0
}
