// Stand-in for the TNK offerwall SDK's ad list view (com.tnkfactory.ad.AdListViewImpl, an ad SDK no
// registry serves): one row an ad of the ad store (TnkAdItemRepository: name, action and points); a row
// opens the ad's detail. The shopping (CPS) ads, those with a price, are listed below in the SDK's
// shopping list (TnkAdListCpsBasic).
package com.tnkfactory.ad

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.tnkfactory.ad.basic.AdListDetailViewDialogFragment
import com.tnkfactory.ad.basic.TnkAdListCpsBasic
import com.tnkfactory.ad.off.TnkAdItemRepository

class AdListViewImpl(tnkContext: TnkContext) : FrameLayout(tnkContext.activity) {
    init {
        val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val (cps, apps) = TnkAdItemRepository.adList.value.partition { it.prd_price > 0 }
        for (ad in apps) rows.addView(TextView(context).apply {
            text = "${ad.title}\n${ad.actionText} · ${ad.pointAmount} P"
            setPadding(24, 24, 24, 24)
            setOnClickListener { AdListDetailViewDialogFragment.newInstance(ad.appId).show(tnkContext.activity.supportFragmentManager, "tnk_detail") }
        })
        if (cps.isNotEmpty()) rows.addView(TnkAdListCpsBasic(context, cps))
        addView(rows)
    }

    companion object {
        /** A click on the list's retry control: the stand-in's list is already all there is. */
        @JvmStatic
        fun c(view: AdListViewImpl, v: View?) {}

        /** A click on the list's header control: the stand-in's list has no other view to switch to. */
        @JvmStatic
        fun b(view: AdListViewImpl, v: View?) {}
    }
}
