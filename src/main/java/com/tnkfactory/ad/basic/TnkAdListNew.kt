/*
 * Reuses the basic ad list item's binding unchanged and only swaps in its own layout resource.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.R
import com.xwray.groupie.GroupieViewHolder

class TnkAdListNew : TnkAdListBasicItem() {
    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_adlist_new
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
    }

    override fun getSpanSize(
        spanCount: Int,
        position: Int
    ): Int {
        // Returns 12 whatever spanCount is, so in a 12-span grid this row fills the full width.
        return 12
    }
}
