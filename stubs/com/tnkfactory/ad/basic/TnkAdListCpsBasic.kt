// Stand-in for the TNK offerwall SDK's shopping ad list (com.tnkfactory.ad.basic.TnkAdListCpsBasic, an
// ad SDK no registry serves): a plain view with no products, so its click handler has nothing to open.
package com.tnkfactory.ad.basic

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class TnkAdListCpsBasic(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun a(list: TnkAdListCpsBasic, v: View?) {}

        @JvmStatic
        fun b(list: TnkAdListCpsBasic, v: View?) {}
    }
}
