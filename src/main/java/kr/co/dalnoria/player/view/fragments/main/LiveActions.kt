package kr.co.dalnoria.player.view.fragments.main

import android.view.View

/** What the live tab's layout and the main screen ask of it. */
interface LiveActions : View.OnClickListener, LiveViewModel {
    fun refresh()
    fun scrollToTop()
    fun openSearch()
    fun onAdultToggle()

    /** The sort tabs, the pull to refresh, the adult toggle, the top button and the search bar. */
    override fun onItemClick(view: View) = onClick(view)
    override fun onRefresh() = refresh()
    override fun onReloadClick() = onAdultToggle()
    override fun onRetryClick() = scrollToTop()
    override fun onMoreClick() = openSearch()
}
