// Stand-in for the IGAWorks AdPopcorn SDK's offerwall view (com.igaworks.adpopcorn.renewal.layout, an
// ad offerwall service not served by any registry here): a plain list of the stand-ins' offers
// (stubs/ads/offers.json), title, task and reward each.
package com.igaworks.adpopcorn.renewal.layout

import ads.Offers
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

class ApRewardOfferWallLayout(context: Context) : FrameLayout(context) {
    var offerwallType = 0
        private set
    private var activity: Activity? = null

    init {
        val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        for (offer in Offers.list("adpopcorn"))
            rows.addView(TextView(context).apply { text = "${offer.getString("title")}\n${offer.getString("description")} · ${offer.getLong("reward")} P" })
        if (rows.childCount == 0) rows.addView(TextView(context).apply { text = "No offers"; gravity = Gravity.CENTER })
        addView(rows)
    }

    fun setOfferwallType(type: Int) {
        offerwallType = type
    }

    fun initOfferwallLayout(showTitle: Boolean, showTab: Boolean) {}

    fun setCustomViewMode(custom: Boolean) {}

    fun setOfferwallActivity(activity: Activity) {
        this.activity = activity
    }

    fun resume(reload: Boolean = true) {}

    fun destroy() {
        activity = null
        removeAllViews()
    }

    companion object {
        /** The offerwall's tab and close controls: with no offers there is nothing to switch to. */
        @JvmStatic
        fun d(layout: ApRewardOfferWallLayout, v: View?) {}

        @JvmStatic
        fun e(layout: ApRewardOfferWallLayout, v: View?) {}

        @JvmStatic
        fun f(layout: ApRewardOfferWallLayout, v: View?) {}

        @JvmStatic
        fun g(layout: ApRewardOfferWallLayout, v: View?) {}

        /** A click on an offer's link: the stand-in lists no offer to open. */
        @JvmStatic
        fun b(layout: ApRewardOfferWallLayout, link: String, v: View?) {}
    }
}
