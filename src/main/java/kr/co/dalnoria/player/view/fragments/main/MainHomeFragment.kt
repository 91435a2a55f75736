package kr.co.dalnoria.player.view.fragments.main

/**
 * Callbacks a home screen implements for filter, scroll, tab, button clicks and back press.
 */
interface MainHomeFragment {
  fun onFilterChanged()
  fun onScrollChanged()
  fun onTabSelected()
  fun onRefreshClick()
  fun onSearchClick()
  fun onLoginClick()
  fun onProfileClick()
  fun onSettingsClick()
  fun onLogoutClick()
  fun onNoticeClick()
  fun onBackPressed()
}
