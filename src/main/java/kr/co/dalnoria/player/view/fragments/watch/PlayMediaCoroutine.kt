/*
 * Suspends for one second, then closes all open drawers of the fragment's drawer layout.
 */
package kr.co.dalnoria.player.view.fragments.watch

import kotlinx.coroutines.delay

suspend fun WatchFragment.PlayMediaCoroutine() {
  delay(1_000)

  binding.drawerLayout.closeDrawers()
}
