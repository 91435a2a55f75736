// Stand-in for the TNK offerwall SDK's ad list item base (com.tnkfactory.ad.basic.TnkAdListBasicItem,
// an ad SDK no registry serves): a list item whose layout the subclass gives; with no ad loaded there
// is nothing to bind into it and nothing to open on a click.
package com.tnkfactory.ad.basic

import android.view.View
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.xwray.groupie.GroupieViewHolder

abstract class TnkAdListBasicItem : ITnkOffAdItem() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {}

    companion object {
        @JvmStatic
        fun a(item: TnkAdListBasicItem, v: View?) {}
    }
}
