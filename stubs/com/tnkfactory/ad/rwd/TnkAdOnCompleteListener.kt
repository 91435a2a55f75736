// Stand-in for the TNK offerwall SDK's completion callback (com.tnkfactory.ad.rwd.TnkAdOnCompleteListener,
// an ad SDK no registry serves): told when an ad popup closes.
package com.tnkfactory.ad.rwd

interface TnkAdOnCompleteListener {
    fun onComplete()
}
