// Stand-in for Groupie's Group (com.xwray.groupie, not served by any registry here): a block of list items.
package com.xwray.groupie

interface Group {
    fun getItemCount(): Int

    fun getItem(position: Int): Item<*>
}
