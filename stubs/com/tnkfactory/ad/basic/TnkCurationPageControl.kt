// Stand-in for the TNK offerwall SDK's curation page control (com.tnkfactory.ad.basic, an ad SDK no
// registry serves): it holds no curation pages, so a click on its page label changes nothing.
package com.tnkfactory.ad.basic

import android.view.View
import android.widget.TextView

class TnkCurationPageControl {
    companion object {
        /** The page label's click: with no pages there is no next page to show in [label]. */
        @JvmStatic
        fun a(control: TnkCurationPageControl, label: TextView, view: View) {
        }
    }
}
