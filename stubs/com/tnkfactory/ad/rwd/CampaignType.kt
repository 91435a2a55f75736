// Stand-in for the TNK offerwall SDK's campaign kinds (com.tnkfactory.ad.rwd.CampaignType, an ad SDK no
// registry serves): the names of the kinds, which the SDK fetches from a URL; the stand-in fetches none,
// so it knows no names.
package com.tnkfactory.ad.rwd

import android.content.Context

object CampaignType {
    val names = HashMap<Int, String>()

    @JvmStatic
    fun updateCampaignType(context: Context, url: String) {}
}
