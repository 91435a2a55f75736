// Stand-in for the TNK offerwall SDK's "my" menu (com.tnkfactory.ad.basic.TnkAdMyMenu, an ad SDK no
// registry serves): the menu has no joined ads or rewards to show, so a pick does nothing.
package com.tnkfactory.ad.basic

import android.view.View

class TnkAdMyMenu {
    fun a(v: View?) {}
}
