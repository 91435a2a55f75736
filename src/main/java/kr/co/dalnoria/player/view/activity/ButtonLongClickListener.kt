package kr.co.dalnoria.player.view.activity

import android.view.View

/** Takes the long press on a bottom menu button, so it shows no tooltip. */
class ButtonLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = true
}
