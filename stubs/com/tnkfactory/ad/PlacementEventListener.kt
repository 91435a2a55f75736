// Stand-in for the TNK offerwall SDK's placement callback (com.tnkfactory.ad.PlacementEventListener, an ad
// SDK no registry serves): what the app hears from a placement view.
package com.tnkfactory.ad

interface PlacementEventListener {
    fun didAdDataLoaded(placementId: String, customData: String)

    fun didFailedToLoad(errorMessage: String?)

    fun didAdItemClicked(appId: String, appName: String)

    fun didMoreLinkClicked()
}
