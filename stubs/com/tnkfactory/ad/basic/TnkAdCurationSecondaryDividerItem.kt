// Stand-in for the TNK offerwall SDK's curation divider (com.tnkfactory.ad.basic.TnkAdCurationSecondaryDividerItem,
// an ad SDK no registry serves): the line under a curation block.
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class TnkAdCurationSecondaryDividerItem : Item<GroupieViewHolder>() {
    override fun getLayout(): Int = R.layout.com_tnk_offerwall_curation_divider_secondary

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {}

    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount
}
