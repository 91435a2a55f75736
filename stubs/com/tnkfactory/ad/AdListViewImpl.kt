// Stand-in for the TNK offerwall SDK's ad list view (com.tnkfactory.ad.AdListViewImpl, an ad SDK no
// registry serves): a plain view; it lists no ads, so its click handler has nothing to open.
package com.tnkfactory.ad

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class AdListViewImpl(context: Context) : FrameLayout(context) {
    companion object {
        /** A click on the list's retry control: there is no ad server to ask again. */
        @JvmStatic
        fun c(view: AdListViewImpl, v: View?) {}
    }
}
