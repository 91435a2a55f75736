// Stand-in for the TNK offerwall SDK's item sides (com.tnkfactory.ad.off.TnkDirection, an ad SDK no
// registry serves): bit flags for the side of its row or column a list item stands on.
package com.tnkfactory.ad.off

object TnkDirection {
    const val LEFT = 1
    const val BOTTOM = 8
}
