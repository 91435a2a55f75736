// Stand-in for the TNK offerwall SDK's navigation (com.tnkfactory.ad.off.TnkOffNavi, an ad SDK no registry
// serves): closing the offerwall goes back from the screen that shows it.
package com.tnkfactory.ad.off

import androidx.appcompat.app.AppCompatActivity

class TnkOffNavi(val activity: AppCompatActivity) {
    fun closeOfferwall() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
