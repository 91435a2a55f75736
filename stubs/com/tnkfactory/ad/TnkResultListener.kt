// Stand-in for the TNK offerwall SDK's load callback (com.tnkfactory.ad.TnkResultListener, an ad SDK no
// registry serves): told whether the offerwall loaded.
package com.tnkfactory.ad

interface TnkResultListener {
    fun onFail(error: TnkError)

    fun onSuccess()
}
