// Stand-in for the TNK offerwall SDK's feed-style ad row (com.tnkfactory.ad.basic.TnkAdListItemFeed, an ad
// SDK no registry serves): a row of the list; the stand-in lists no ads.
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.R

class TnkAdListItemFeed : TnkAdListBasicItem() {
    override fun getLayout(): Int = R.layout.com_tnk_offerwall_adlist_new
}
