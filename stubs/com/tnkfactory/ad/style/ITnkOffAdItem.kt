// Stand-in for the TNK offerwall SDK's ad row base (com.tnkfactory.ad.style.ITnkOffAdItem, an ad SDK no
// registry serves): a list item showing one ad of the offerwall at a place in its list.
package com.tnkfactory.ad.style

import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.off.data.AdListVo
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import kotlin.reflect.KClass

abstract class ITnkOffAdItem : Item<GroupieViewHolder>() {
    lateinit var tnkContext: TnkContext
    lateinit var adItem: AdListVo

    /** The item's place in its list. */
    var itemPosition = 0

    open fun onItemInit(tnkContext: TnkContext, adItem: AdListVo) {
        this.tnkContext = tnkContext
        this.adItem = adItem
    }

    fun setPosition(position: Int) {
        itemPosition = position
    }

    /** The TnkDirection sides the item stands on in its list. */
    private var direction = 0

    fun getDirection(): Int = direction

    fun setDirection(direction: Int) {
        this.direction = direction
    }

    companion object {
        /** A row of [viewClass] showing [adItem]. */
        fun newInstance(tnkContext: TnkContext, viewClass: KClass<*>, adItem: AdListVo): ITnkOffAdItem =
            (viewClass.java.getDeclaredConstructor().newInstance() as ITnkOffAdItem).also { it.onItemInit(tnkContext, adItem) }
    }
}
