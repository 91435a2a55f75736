// Stand-in for the TNK offerwall SDK's list row (com.tnkfactory.ad.basic.TnkAdListItemNormal, an ad SDK
// no registry serves): the row a list shows for an ad when no other item class is set for its layout;
// the stand-in lists no ads, so a row's click has nothing to open.
package com.tnkfactory.ad.basic

import android.view.View
import com.tnkfactory.ad.R

class TnkAdListItemNormal : TnkAdListBasicItem() {
    override fun getLayout(): Int = R.layout.com_tnk_offerwall_adlist_new

    companion object {
        @JvmStatic
        fun a(item: TnkAdListItemNormal, v: View?) {}
    }
}
