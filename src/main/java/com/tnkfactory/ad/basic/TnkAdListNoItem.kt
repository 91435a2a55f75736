/*
 * Shows the msg text as a single list row that spans 12 grid columns.
 */
package com.tnkfactory.ad.basic

import android.view.View
import android.widget.TextView
import com.tnkfactory.ad.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class TnkAdListNoItem(
        val msg: String
) : Item<GroupieViewHolder>() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // If the layout has no view with this id, nothing is bound and msg is not shown.
        viewHolder.itemView
                .findViewById<View>(R.id.com_tnk_adlist_popular_script)
                ?.let { v ->
                    val txt = v as TextView
                    txt.setText(msg)
                }
    }

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_no_item
    }

    override fun getSpanSize(
        spanCount: Int,
        position: Int
    ): Int {
        // Fixed at 12 whatever spanCount is.
        return 12
    }
}
