/*
 * Actions a pick-list screen exposes: login redirect, edit mode and deletion, filter and tab
 * switching, refresh and scrolling.
 */
package kr.co.dalnoria.player.view.fragments.main

import android.view.View

interface PickFragmentActions {
  fun navigateToLogin()
  fun toggleEditMode(anchorView: View?)
  fun deleteSelected()
  fun onAllFilterToggle()
  fun scrollToTop()
  fun refresh()
  fun onTabClick(view: View?)
  fun openLiveRecommendations()
  fun syncSelectionState()
}
