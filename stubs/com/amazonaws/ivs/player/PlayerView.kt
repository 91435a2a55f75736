// Stand-in for the Amazon IVS PlayerView (com.amazonaws:ivs-player, whose player is native code that
// cannot load here): a plain view that holds the stand-in player and shows no video.
package com.amazonaws.ivs.player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val player: Player = Player.Factory.create(context)
    var isPipMode = false
        private set

    fun setPipMode(pip: Boolean) {
        isPipMode = pip
    }
}
