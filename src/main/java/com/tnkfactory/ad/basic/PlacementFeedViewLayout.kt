/*
 * Shows a placement's ad list as horizontally swiped pages, each page a grid of ads. initView
 * inflates the layout into the given root, fills the title and "more" label from pubInfo and
 * attaches the shared adapter to a ViewPager2. update stores the full list and gives the adapter
 * one TnkPageHolderItem per page. Each page reads adListViewItem when it is bound, so it slices
 * whatever list the latest update stored.
 */
package com.tnkfactory.ad.basic

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.Keep
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.tnkfactory.ad.R
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class PlacementFeedViewLayout @Keep constructor(
    val activity: Activity,
) : PlacementViewLayout(activity) {

    var adListViewItem: List<ITnkOffAdItem> = listOf()

    override fun initView(viewRoot: ViewGroup): ViewGroup {
        // With attachToRoot set to true, inflate returns viewRoot itself, so the group returned
        // below is the caller's root with this layout appended.
        val nativeFrameLayout =
            LayoutInflater.from(activity).inflate(R.layout.com_tnk_ad_placement_feed_layout, viewRoot, true) as ViewGroup
        val tvTitle = nativeFrameLayout.findViewById<TextView>(R.id.tnk_placement_view_tv_title)
        val tvMore = nativeFrameLayout.findViewById<TextView>(R.id.com_tnk_offerwall_more)
        val vpItem: ViewPager2 = nativeFrameLayout.findViewById(R.id.com_tnk_off_vp_popular_list)
        tvTitle.text = pubInfo?.title
        vpItem.adapter = adapter
        tvMore.text = pubInfo?.more_lbl

        tvMore.setOnClickListener {
            placementEventListener?.didMoreLinkClicked()
        }
        return nativeFrameLayout
    }

    override fun update(adListViewItem: List<ITnkOffAdItem>) {
        this.adListViewItem = adListViewItem
        // When pageRowCount is 0, a page holds spanCount items instead.
        var lineSize = if (pageRowCount == 0) spanCount else pageRowCount
        // number of pages, rounded up
        val pageCount = adListViewItem.size / lineSize + if (adListViewItem.size % lineSize == 0) 0 else 1
        // For example, 7 items with lineSize 3 give 7 / 3 = 2 full pages plus 1 partial, so 3
        // pages. An empty list gives no pages.
        adapter.update((0 until pageCount).map { TnkPageHolderItem(it) })
    }

    /**
     * Each page owns a separate GroupieAdapter for its grid.
     */
    inner class TnkPageHolderItem(val pageNum: Int) : Item<GroupieViewHolder>() {
        val adapter = GroupieAdapter();

        override fun bind(viewHolder: GroupieViewHolder, position: Int) {

            viewHolder.itemView.findViewById<RecyclerView>(R.id.com_tnk_ad_placement_view_page_item_list).apply {
                this.adapter = this@TnkPageHolderItem.adapter
                // A vertical grid with spanCount columns lays out this page's slice.
                layoutManager = GridLayoutManager(activity, spanCount, RecyclerView.VERTICAL, false)
            }

            val lineSize = if (pageRowCount == 0) spanCount else pageRowCount
            val startIdx = pageNum * lineSize
            // The end index is clamped to the list size. For page 2 of 7 items with lineSize 3,
            // the slice is 6 until 7, which is one item.
            val endIdx = if (adListViewItem.size < (pageNum + 1) * lineSize) {
                adListViewItem.size
            } else {
                (pageNum + 1) * lineSize
            }
            adapter.update(adListViewItem.subList(startIdx, endIdx))
        }

        override fun getLayout(): Int = R.layout.com_tnk_ad_placement_view_page_item
    }
}
