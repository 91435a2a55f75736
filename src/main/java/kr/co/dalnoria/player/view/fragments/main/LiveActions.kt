package kr.co.dalnoria.player.view.fragments.main

import android.view.View

/** What the live tab's layout and the main screen ask of it. */
interface LiveActions : View.OnClickListener {
    fun refresh()
    fun scrollToTop()
    fun openSearch()
    fun onAdultToggle()
}
