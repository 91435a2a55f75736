// Stand-in for the TNK offerwall SDK's layout settings (com.tnkfactory.ad.TnkAdLayoutConfig, an ad SDK no
// registry serves): which item class and which placement layout a placement shows its ads with.
package com.tnkfactory.ad

import kotlin.reflect.KClass

class TnkAdLayoutConfig {
    /** A placement's item class ([viewClass]) and its layout ([viewLayout], built with the Activity). */
    class TnkPlacementAdListLayout(val name: String, val viewClass: KClass<*>, val viewLayout: KClass<*>)

    val placementAdConfig = TnkPlacementAdConfig()
}
