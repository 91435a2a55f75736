// Stand-in for the TNK offerwall SDK's settings (com.tnkfactory.ad.TnkAdConfig, an ad SDK no registry
// serves): how the point of an ad is shown and which item classes a list's layouts use.
package com.tnkfactory.ad

import com.tnkfactory.ad.basic.TnkAdListItemNormal
import kotlin.reflect.KClass

object TnkAdConfig {
    /** The point unit text is shown beside amounts (else the point icon). */
    @JvmStatic
    var usePointUnit: Boolean = true

    /** 1 shows both the icon and the unit, 2 hides both, any other value follows usePointUnit. */
    @JvmStatic
    var pointEffectType: Int = 0

    /** Whether the offerwall asks the user to agree to its terms first. */
    @JvmStatic
    var useTermsPopup: Boolean = true

    /** The item class ([viewClass]) and the list part ([layoutClass]) a layout kind shows its ads with. */
    class LayoutInfo(val viewClass: KClass<*>, val layoutClass: KClass<*>?)

    private val layoutInfos = HashMap<Int, LayoutInfo>()

    /** Sets the classes for a TnkLayoutType kind. */
    @JvmStatic
    fun setLayoutInfo(type: Int, viewClass: KClass<*>, layoutClass: KClass<*>) {
        layoutInfos[type] = LayoutInfo(viewClass, layoutClass)
    }

    /** The classes set for a TnkLayoutType kind, else the plain row. */
    @JvmStatic
    fun getLayoutInfo(type: Int): LayoutInfo = layoutInfos[type] ?: LayoutInfo(TnkAdListItemNormal::class, null)

    private val layoutConfig = TnkAdLayoutConfig()

    /** The placements' layouts. */
    @JvmStatic
    fun getLayoutConfig(): TnkAdLayoutConfig = layoutConfig
}
