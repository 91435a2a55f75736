/*
 * Shows the terms-error layout as a full-width Groupie list item whose close control shuts the
 * offerwall through tnkContext.navi.
 */
package com.tnkfactory.ad.basic

import android.view.View
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkContext
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class TnkAdListTermsErrorItem(val tnkContext: TnkContext) : Item<GroupieViewHolder>() {


    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // The lookup runs on every bind, and setOnClickListener replaces any earlier listener, so
        // a reused holder gets this item's listener.
        viewHolder.itemView.findViewById<View>(R.id.con_tnk_off_ad_list_terms_close).setOnClickListener{
            tnkContext.navi.closeOfferwall()
        }
    }

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_terms_error
    }

    // Always spans the full 12-column grid
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 12
    }

    companion object {
        @JvmStatic
        fun a(item: TnkAdListTermsErrorItem, v: View?) = item.tnkContext.navi.closeOfferwall()
    }
}
