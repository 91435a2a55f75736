// Stand-in for the TNK offerwall SDK's ad event handler (com.tnkfactory.ad.off.AdEventHandler, an ad SDK
// no registry serves): keeps the listener that the offerwall's views set; it joins no ad.
package com.tnkfactory.ad.off

import androidx.appcompat.app.AppCompatActivity

class AdEventHandler(val activity: AppCompatActivity) {
    interface OnAdEventListener {
        fun onClick(adid: String, appName: String)
    }

    var onAdEventListener: OnAdEventListener? = null
        private set

    fun setOnAdEventListener(listener: OnAdEventListener?) {
        onAdEventListener = listener
    }
}
