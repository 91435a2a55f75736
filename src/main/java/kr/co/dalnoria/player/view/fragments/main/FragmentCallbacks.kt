/*
 * Hooks a fragment implements for view setup, refresh, retry, loading more and scrolling to the
 * top.
 */
package kr.co.dalnoria.player.view.fragments.main

import android.view.View

interface FragmentCallbacks {
  fun onViewReady(view: View)
  fun onRefresh()
  fun onRetry()
  fun onLoadMore()
  fun onScrollTop()
}
