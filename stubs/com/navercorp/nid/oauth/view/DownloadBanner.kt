// Stand-in for the Naver login SDK's banner that offers the Naver app (com.navercorp.nid.oauth.view,
// a sign-in service no registry serves): a plain view; closing it hides it.
package com.navercorp.nid.oauth.view

import android.content.Context
import android.widget.FrameLayout

class DownloadBanner(context: Context) : FrameLayout(context) {
    /** The close control. */
    fun a() {
        visibility = GONE
    }
}
