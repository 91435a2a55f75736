/*
 * Groupie list item for a secondary curation title. bind finds tv_title in the secondary header
 * layout and sets it to the constructor's title, skipping it if that view is missing or not a
 * TextView.
 */
package com.tnkfactory.ad.basic

import android.view.View
import android.widget.TextView

import com.tnkfactory.ad.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class TnkCurationSecondaryHeader(val title: String) : Item<GroupieViewHolder>() {
    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_curation_header_secondary
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val itemView = viewHolder.itemView
        itemView.findViewById<View>(R.id.tv_title)?.let {
            (it as? TextView)?.apply {
                text = title
            }
        }
    }
}
