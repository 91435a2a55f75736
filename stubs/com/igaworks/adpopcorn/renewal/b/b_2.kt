// Stand-in for an AdPopcorn offerwall SDK view (com.igaworks.adpopcorn.renewal.b, an ad service no
// registry serves): it shows no offer, so its click handler has nothing to open.
package com.igaworks.adpopcorn.renewal.b

import android.view.View

class b_2 {
    companion object {
        @JvmStatic
        fun a(target: b_2, v: View?) {}
    }
}
