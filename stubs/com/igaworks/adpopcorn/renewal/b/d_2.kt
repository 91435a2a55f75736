// Stand-in for an AdPopcorn offerwall SDK list adapter (com.igaworks.adpopcorn.renewal.b, an ad
// service no registry serves): its rows (b_2) show no offer, so a click on one has nothing to open.
package com.igaworks.adpopcorn.renewal.b

import android.view.View

class d_2 {
    class b_2 {
        companion object {
            @JvmStatic
            fun d(row: b_2, v: View?) {}
        }
    }
}
