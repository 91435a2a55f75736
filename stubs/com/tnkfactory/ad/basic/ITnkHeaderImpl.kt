// Stand-in for the TNK offerwall SDK's list header (com.tnkfactory.ad.basic.ITnkHeaderImpl, an ad SDK no
// registry serves): its header control closes the list, as the stand-in's other header actions do.
package com.tnkfactory.ad.basic

import android.view.View
import com.tnkfactory.ad.TnkAdListModel

object ITnkHeaderImpl {
    @JvmStatic
    fun a(model: TnkAdListModel, v: View?) = model.onClickClose()
}
