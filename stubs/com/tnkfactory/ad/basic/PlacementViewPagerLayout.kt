// Stand-in for the TNK offerwall SDK's paged placement (com.tnkfactory.ad.basic.PlacementViewPagerLayout,
// an ad SDK no registry serves): a plain view with no ad pages; its page controls have nothing to move.
package com.tnkfactory.ad.basic

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class PlacementViewPagerLayout(context: Context) : FrameLayout(context) {
    companion object {
        /** The previous-page control. */
        @JvmStatic
        fun a(layout: PlacementViewPagerLayout, v: View?) {}

        /** The next-page control. */
        @JvmStatic
        fun c(layout: PlacementViewPagerLayout, v: View?) {}

        /** A page's ad: there are no pages. */
        @JvmStatic
        fun b(layout: PlacementViewPagerLayout, v: View?) {}
    }
}
