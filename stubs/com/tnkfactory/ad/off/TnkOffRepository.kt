// Stand-in for the TNK offerwall SDK's ad store (the repository TnkCore.offRepository holds, an ad SDK no
// registry serves): tells the lists when its ads change; the stand-in loads none.
package com.tnkfactory.ad.off

import androidx.lifecycle.MutableLiveData

class TnkOffRepository {
    /** true when the ads changed and the lists must be redrawn. */
    val dataChanged = MutableLiveData<Boolean>()
}
