// Stand-in for the TNK offerwall SDK's category chip (com.tnkfactory.ad.basic.CategoryItem, an ad SDK
// no registry serves): a list item with the category's name, marked when selected, that picks it.
package com.tnkfactory.ad.basic

import android.view.View
import android.widget.TextView
import com.tnkfactory.ad.TnkRwdFilter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class CategoryItem(
    val category: TnkRwdFilter.Category,
    val selected: Boolean,
    val onClick: (TnkRwdFilter.Category) -> Unit
) : Item<GroupieViewHolder>() {
    override fun getLayout(): Int = android.R.layout.simple_list_item_1

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        (viewHolder.itemView.findViewById<TextView>(android.R.id.text1)).text = category.name
        viewHolder.itemView.isSelected = selected
        viewHolder.itemView.setOnClickListener { a(this, it) }
    }

    companion object {
        @JvmStatic
        fun a(item: CategoryItem, v: View?) = item.onClick(item.category)
    }
}
