// Stand-in for Groupie's Item (com.xwray.groupie, not served by any registry here): one list row with
// its layout, its binding and its grid span.
package com.xwray.groupie

import android.view.View

abstract class Item<VH : GroupieViewHolder> : Group {
    abstract fun getLayout(): Int

    abstract fun bind(viewHolder: VH, position: Int)

    /** Full width unless the item says otherwise. */
    open fun getSpanSize(spanCount: Int, position: Int): Int = spanCount

    @Suppress("UNCHECKED_CAST")
    open fun createViewHolder(itemView: View): VH = GroupieViewHolder(itemView) as VH

    override fun getItemCount(): Int = 1

    override fun getItem(position: Int): Item<*> = this
}
