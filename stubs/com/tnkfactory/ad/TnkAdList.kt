// Stand-in for the TNK offerwall SDK's ad list (com.tnkfactory.ad.TnkAdList, an ad SDK no registry
// serves): what TnkAdListImpl implements, the view that lists the ads.
package com.tnkfactory.ad

import android.view.ViewGroup

interface TnkAdList {
    fun showListview(): ViewGroup
    fun showListview(appId: Long): ViewGroup
}
