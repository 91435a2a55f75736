/*
 * Contract for refresh, scroll-to-top and back actions; BJNoticeFragment implements it.
 */
package kr.co.dalnoria.player.view.fragments.bjNotice

interface BJNoticeCallbacks {
    fun onRefresh()
    fun scrollToTop()
    fun onBackPressed2()
}
