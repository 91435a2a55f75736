// Stand-in for the TNK offerwall SDK's banner row (com.tnkfactory.ad.basic.TnkBasicBannerItem, an ad
// SDK no registry serves): a row with no banner ads; tapping an ad has nothing to open.
package com.tnkfactory.ad.basic

class TnkBasicBannerItem {
    class AdListItem {
        companion object {
            /** The tap on one ad of the banner. */
            @JvmStatic
            fun a(item: TnkBasicBannerItem, ad: AdListItem, v: android.view.View?) {}
        }
    }
}
