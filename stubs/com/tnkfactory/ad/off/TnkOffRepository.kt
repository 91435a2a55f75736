// Stand-in for the TNK offerwall SDK's ad store (the repository TnkCore.offRepository holds, an ad SDK no
// registry serves): the ads of the stand-ins' data file (stubs/ads/offers.json) and the joins the user
// made; a join is recorded and grants nothing.
package com.tnkfactory.ad.off

import androidx.lifecycle.MutableLiveData
import ads.Offers
import com.tnkfactory.ad.off.data.AdJoinInfoVo
import com.tnkfactory.ad.off.data.AdListVo

class TnkOffRepository {
    /** true when the ads changed and the lists must be redrawn. */
    val dataChanged = MutableLiveData<Boolean>()

    val adList: List<AdListVo> by lazy {
        Offers.list("tnk").map { AdListVo().apply { appId = it.getLong("appId"); title = it.getString("appName"); actionText = it.getString("actionText"); pointAmount = it.getLong("point")
            prd_price = it.optLong("price"); org_price = it.optLong("orgPrice"); url = it.optString("url") } }
    }

    /** The news ads (adType 4), once loaded. */
    val newsList = arrayListOf<AdListVo>()

    /** The app ids of the ads joined, in order. */
    val joined = mutableListOf<Long>()

    fun join(ad: AdListVo) {
        joined.add(ad.appId)
    }

    fun loadNewsAdData() = TnkTask { newsList.apply { clear(); addAll(adList.filter { it.adType == 4 }) } }

    /** The reward for an installed app: the stand-in pays none. */
    fun requestRewardForInstall(appId: Long, campaignId: Long) = TnkTask { AdJoinInfoVo("N") }
}
