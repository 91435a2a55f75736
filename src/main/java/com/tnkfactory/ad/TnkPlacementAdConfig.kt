/*
 * Holds placement layouts keyed by name; construction seeds one "test" entry pairing the normal
 * list item with the placement feed view layout.
 */
package com.tnkfactory.ad

import com.tnkfactory.ad.basic.PlacementFeedViewLayout
import com.tnkfactory.ad.basic.TnkAdListItemNormal
import java.util.HashMap

class TnkPlacementAdConfig {
    var placementLayout: HashMap<String, TnkAdLayoutConfig.TnkPlacementAdListLayout>
    init {
        placementLayout = hashMapOf()
        placementLayout["test"] = TnkAdLayoutConfig.TnkPlacementAdListLayout("test", TnkAdListItemNormal::class, PlacementFeedViewLayout::class)
    }
}
