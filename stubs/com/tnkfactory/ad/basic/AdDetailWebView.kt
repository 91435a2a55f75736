// Stand-in for the TNK offerwall SDK's ad detail web page (com.tnkfactory.ad.basic.AdDetailWebView, an
// ad SDK no registry serves): a plain view with no ad page, so its controls have nothing to open.
package com.tnkfactory.ad.basic

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class AdDetailWebView(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun a(view: AdDetailWebView, v: View?) {}

        @JvmStatic
        fun b(view: AdDetailWebView, v: View?) {}
    }
}
