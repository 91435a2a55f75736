// Stand-in for the TNK offerwall SDK's placement layout base (com.tnkfactory.ad.basic.PlacementViewLayout,
// an ad SDK no registry serves): a placement's look, which puts its ad items into its adapter.
package com.tnkfactory.ad.basic

import android.app.Activity
import android.view.ViewGroup
import com.tnkfactory.ad.PlacementEventListener
import com.tnkfactory.ad.off.data.PlacementPubInfo
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.xwray.groupie.GroupieAdapter

abstract class PlacementViewLayout(activity: Activity) {
    var pubInfo: PlacementPubInfo? = null
    var placementEventListener: PlacementEventListener? = null

    /** Items a row, and rows a page (0: one row). */
    var spanCount = 1
    var pageRowCount = 0

    val adapter = GroupieAdapter()

    /** Puts the layout into [viewRoot] and returns it. */
    abstract fun initView(viewRoot: ViewGroup): ViewGroup

    abstract fun update(adListViewItem: List<ITnkOffAdItem>)
}
