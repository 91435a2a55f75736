// Stand-in for Groupie's GroupieViewHolder (com.xwray.groupie, not served by any registry here).
package com.xwray.groupie

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class GroupieViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /** The item this holder shows, set when it is bound. */
    var item: Item<*>? = null
}
