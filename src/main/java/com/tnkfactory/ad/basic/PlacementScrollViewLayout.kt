/*
 * Shows the same title and "more" header as the feed layout, but puts all ads in one horizontally
 * scrolling grid instead of pages. No list is kept here, because update hands the items straight
 * to the base adapter.
 */
package com.tnkfactory.ad.basic

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.Keep
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tnkfactory.ad.R
import com.tnkfactory.ad.style.ITnkOffAdItem

class PlacementScrollViewLayout @Keep constructor(
    val activity: Activity,
) : PlacementViewLayout(activity) {
    override fun initView(viewRoot: ViewGroup): ViewGroup {
        val nativeFrameLayout =
            LayoutInflater.from(activity).inflate(R.layout.com_tnk_ad_placement_scroll_layout, viewRoot, true) as ViewGroup
        val tvTitle = nativeFrameLayout.findViewById<TextView>(R.id.tnk_placement_view_tv_title)
        val tvMore = nativeFrameLayout.findViewById<TextView>(R.id.com_tnk_offerwall_more)
        val rvItem = nativeFrameLayout.findViewById<RecyclerView>(R.id.com_tnk_off_vp_popular_list)

        tvTitle.text = pubInfo?.title
        // With horizontal orientation, spanCount sets the number of rows, and items fill each
        // column before moving right.
        rvItem.layoutManager = GridLayoutManager(activity, spanCount, RecyclerView.HORIZONTAL, false)
        rvItem.adapter = adapter

        tvMore.text = pubInfo?.more_lbl
        tvMore.setOnClickListener {
            placementEventListener?.didMoreLinkClicked()
        }

        return nativeFrameLayout
    }

    override fun update(adListViewItem: List<ITnkOffAdItem>) {
        adapter.update(adListViewItem)
    }
}
