// Stand-in for the TNK offerwall SDK's list row (com.tnkfactory.ad.basic.TnkAdListItemNormal, an ad SDK
// no registry serves): the stand-in lists no ads, so a row's click has nothing to open.
package com.tnkfactory.ad.basic

import android.view.View

class TnkAdListItemNormal {
    companion object {
        @JvmStatic
        fun a(item: TnkAdListItemNormal, v: View?) {}
    }
}
