/*
 * Promotion ad item that takes a fixed span of 6. It hides its content when appId is 0. Otherwise
 * it pads itself on one side or the other according to getDirection.
 */
package com.tnkfactory.ad.basic

import android.view.View
import android.view.ViewGroup

import com.tnkfactory.ad.R
import com.tnkfactory.ad.off.TnkDirection
import com.tnkfactory.ad.style.DpUtil
import com.xwray.groupie.GroupieViewHolder

class TnkCurationPromotion : TnkAdListBasicItem() {
    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_adlist_promotion
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 6
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        val itemView = viewHolder.itemView
        // With appId 0, the first child is made INVISIBLE rather than GONE, so it keeps its space,
        // and the padding is left unchanged.
        if (adItem.appId == 0L) {
            (itemView as ViewGroup).getChildAt(0).visibility = View.INVISIBLE
            return
        }

        val direction = (itemView as ViewGroup).let {
            // Restored to VISIBLE because a recycled view may still be hidden from an earlier bind
            // where appId was 0.
            it.getChildAt(0).visibility = View.VISIBLE
            getDirection()
        }

        // With the LEFT bit set, the 20dp padding goes on the left and 5dp on the right; otherwise
        // the two sides swap.
        if (direction and TnkDirection.LEFT == TnkDirection.LEFT) {
            itemView.setPadding(
                DpUtil.dpToPx(20f), itemView.paddingTop, DpUtil.dpToPx(5f), itemView.paddingBottom
            )
        } else {
            itemView.setPadding(
                DpUtil.dpToPx(5f), itemView.paddingTop, DpUtil.dpToPx(20f), itemView.paddingBottom
            )
        }
    }
}
