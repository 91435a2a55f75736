// Stand-in for the TNK offerwall SDK's ad detail view (com.tnkfactory.ad.basic.AdListDetailView, an
// ad SDK no registry serves): a plain view that shows no ad, so its click handler opens nothing.
package com.tnkfactory.ad.basic

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class AdListDetailView(context: Context) : FrameLayout(context) {
    companion object {
        /** A click on the join button: there is no ad to join. */
        @JvmStatic
        fun b(view: AdListDetailView, v: View?) {}

        /** A click on the detail's close control: there is nothing shown to close. */
        @JvmStatic
        fun c(view: AdListDetailView, v: View?) {}
    }
}
