package kr.co.dalnoria.player.view.fragments.main

import android.view.View

/** Takes the long press on a tab, so it shows no tooltip. */
class LongClickListener(val type: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = true
}
