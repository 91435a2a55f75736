// Stand-in for the TNK offerwall SDK's curation block base (com.tnkfactory.ad.style.ITnkOffAdCuration, an
// ad SDK no registry serves): a block of list rows showing one curation, each ad through the item class
// of its layout kind.
package com.tnkfactory.ad.style

import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.basic.TnkAdListItemNormal
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.rwd.data.view.AdListCuration
import com.xwray.groupie.Group
import com.xwray.groupie.Item
import kotlin.reflect.KClass

abstract class ITnkOffAdCuration : Group {
    private val groups = ArrayList<Group>()

    lateinit var curation: AdListCuration

    /** The item class each ad of the block is shown with. */
    var viewClass: KClass<*> = TnkAdListItemNormal::class

    open fun onCreateCuration(tnkContext: TnkContext, curation: AdListCuration, arrAdItem: List<AdListVo>) {
        this.curation = curation
    }

    /** Redraws the block; true when it has no rows left. */
    abstract fun onUpdate(): Boolean

    fun makeViewItem(tnkContext: TnkContext, adItem: AdListVo): ITnkOffAdItem =
        ITnkOffAdItem.newInstance(tnkContext, viewClass, adItem)

    fun update(newGroups: Collection<Group>) {
        groups.clear()
        groups.addAll(newGroups)
    }

    fun clear() = groups.clear()

    override fun getItemCount(): Int = groups.sumOf { it.getItemCount() }

    override fun getItem(position: Int): Item<*> {
        var rest = position
        for (group in groups) {
            if (rest < group.getItemCount()) return group.getItem(rest)
            rest -= group.getItemCount()
        }
        throw IndexOutOfBoundsException("position $position, count ${getItemCount()}")
    }
}
