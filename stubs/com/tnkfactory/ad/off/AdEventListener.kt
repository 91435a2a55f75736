// Stand-in for the TNK offerwall SDK's ad event callback (com.tnkfactory.ad.off.AdEventListener, an ad
// SDK no registry serves): how a join or a reward request on an ad ended.
package com.tnkfactory.ad.off

import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.off.data.AdListVo

interface AdEventListener {
    fun onComplete(adItem: AdListVo, flag: Boolean)

    fun onError(result: TnkError)
}
