// Stand-in for the TNK offerwall SDK's ad action record (com.tnkfactory.ad.off.data.AdActionInfoVo, an
// ad SDK no registry serves): one action of an ad (0 the install) and whether it was paid.
package com.tnkfactory.ad.off.data

class AdActionInfoVo(val actionId: Int, val campaignId: Long) {
    var payYn = false
}
