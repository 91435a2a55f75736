// Stand-in for the TNK offerwall SDK's sliding banner row (com.tnkfactory.ad.basic.TnkListBannerItem,
// an ad SDK no registry serves): a row with no banner ads; tapping an ad has nothing to open.
package com.tnkfactory.ad.basic

class TnkListBannerItem {
    class HorizontalHolder {
        class AdListItem {
            companion object {
                /** The tap on one ad of the row. */
                @JvmStatic
                fun a(item: TnkListBannerItem, ad: AdListItem, v: android.view.View?) {}
            }
        }
    }
}
