// Stand-in for the TNK offerwall SDK's video ad player (com.tnkfactory.ad.rwd.YouTubeVideoView, an ad
// SDK no registry serves): a plain view that plays nothing, so its control has nothing to start.
package com.tnkfactory.ad.rwd

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class YouTubeVideoView(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun a(view: YouTubeVideoView, v: View?) {}
    }
}
