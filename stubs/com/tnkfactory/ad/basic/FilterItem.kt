// Stand-in for the TNK offerwall SDK's filter chip (com.tnkfactory.ad.basic.FilterItem, an ad SDK no
// registry serves): a list item with the filter's name, marked when selected, that picks it by id.
package com.tnkfactory.ad.basic

import android.view.View
import android.widget.TextView
import com.tnkfactory.ad.TnkRwdFilter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class FilterItem(
    val filter: TnkRwdFilter.Filter,
    val selected: Boolean,
    val onClick: (Int) -> Unit
) : Item<GroupieViewHolder>() {
    override fun getLayout(): Int = android.R.layout.simple_list_item_1

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        (viewHolder.itemView.findViewById<TextView>(android.R.id.text1)).text = filter.name
        viewHolder.itemView.isSelected = selected
        viewHolder.itemView.setOnClickListener { a(this, it) }
    }

    companion object {
        @JvmStatic
        fun a(item: FilterItem, v: View?) = item.onClick(item.filter.filterId)
    }
}
