// Stand-in for the TNK offerwall SDK's ad store (the repository TnkCore.offRepository holds, an ad SDK no
// registry serves): the ads of the stand-ins' data file (stubs/ads/offers.json) and the joins the user
// made; a join is recorded and grants nothing.
package com.tnkfactory.ad.off

import androidx.lifecycle.MutableLiveData
import ads.Offers
import com.tnkfactory.ad.off.data.AdListVo

class TnkOffRepository {
    /** true when the ads changed and the lists must be redrawn. */
    val dataChanged = MutableLiveData<Boolean>()

    val ads: List<AdListVo> by lazy {
        Offers.list("tnk").map { AdListVo().apply { appId = it.getLong("appId"); appName = it.getString("appName"); actionText = it.getString("actionText"); point = it.getLong("point") } }
    }

    /** The app ids of the ads joined, in order. */
    val joined = mutableListOf<Long>()

    fun join(ad: AdListVo) {
        joined.add(ad.appId)
    }
}
