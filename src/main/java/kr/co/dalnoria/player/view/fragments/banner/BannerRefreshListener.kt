/*
 * Callback that BannerFragment implements; its refresh dismisses the banner dialog.
 */
package kr.co.dalnoria.player.view.fragments.banner

interface BannerRefreshListener {
    fun refresh()
}
