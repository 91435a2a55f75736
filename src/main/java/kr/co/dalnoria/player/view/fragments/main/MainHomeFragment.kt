package kr.co.dalnoria.player.view.fragments.main

/**
 * What the home screen's layout calls: its sections' headers (ranking, my pick, recommended,
 * new lives, new BJs), the content and update notices, the search bar, the profile image and
 * pull-to-refresh.
 */
interface MainHomeFragment {
  fun onMyContentClick()
  fun onMyContentViewed()
  fun openMyPickFan()
  fun openRanking()
  fun onSearchClick()
  fun onRefresh()
  fun openLiveStartDateTime()
  fun onProfileClick()
  fun openScoreLiveRecommWeek()
  fun onUpdateClick()
  fun openNewBj()
}
