// Stand-in for Groupie's GroupAdapter (com.xwray.groupie, not served by any registry here): a
// RecyclerView adapter over groups of items, each item giving its own layout and binding.
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>() {
    private val groups = ArrayList<Group>()
    private var spanCount = 1

    /** Grid spans taken from each item's getSpanSize. */
    val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int = getItem(position).getSpanSize(spanCount, position)
    }

    fun setSpanCount(spanCount: Int) {
        this.spanCount = spanCount
    }

    /** Replaces all groups with the given ones. */
    fun update(newGroups: Collection<Group>) {
        groups.clear()
        groups.addAll(newGroups)
        notifyDataSetChanged()
    }

    fun addAll(newGroups: Collection<Group>) {
        val start = itemCount
        groups.addAll(newGroups)
        notifyItemRangeInserted(start, itemCount - start)
    }

    fun getItem(position: Int): Item<*> {
        var rest = position
        for (group in groups) {
            if (rest < group.getItemCount()) return group.getItem(rest)
            rest -= group.getItemCount()
        }
        throw IndexOutOfBoundsException("position $position, count $itemCount")
    }

    override fun getItemCount(): Int = groups.sumOf { it.getItemCount() }

    override fun getItemViewType(position: Int): Int = getItem(position).getLayout()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // The first item with this layout makes the holder.
        val item = (0 until itemCount).map { getItem(it) }.first { it.getLayout() == viewType } as Item<VH>
        return item.createViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position) as Item<VH>
        holder.item = item
        item.bind(holder, position)
    }
}
