// Stand-in for the TNK offerwall SDK's news ad list (com.tnkfactory.ad.basic.TnkAdListNews, an ad SDK
// no registry serves): a plain view that lists no news ads; its click handler has nothing to open.
package com.tnkfactory.ad.basic

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class TnkAdListNews(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun a(list: TnkAdListNews, v: View?) {}
    }
}
