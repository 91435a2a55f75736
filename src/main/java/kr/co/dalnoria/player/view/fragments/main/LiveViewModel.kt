package kr.co.dalnoria.player.view.fragments.main

import android.view.View

/** What the live tab's layout binding calls on the fragment it is handed (setLiveViewModel). */
interface LiveViewModel {
    fun onItemClick(view: View)
    fun onRefresh()
    fun onReloadClick()
    fun onRetryClick()
    fun onMoreClick()
}
