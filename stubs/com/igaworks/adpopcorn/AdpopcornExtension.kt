// Stand-in for the IGAWorks AdPopcorn SDK's AdpopcornExtension (com.igaworks.adpopcorn, an ad
// offerwall service not served by any registry here): the tab-layout style choice changes nothing.
package com.igaworks.adpopcorn

import android.content.Context
import com.igaworks.adpopcorn.renewal.layout.ApRewardOfferWallLayout

object AdpopcornExtension {
    @JvmStatic
    fun setDefaultViewTypeTabLayout(context: Context, layout: ApRewardOfferWallLayout) {}
}
