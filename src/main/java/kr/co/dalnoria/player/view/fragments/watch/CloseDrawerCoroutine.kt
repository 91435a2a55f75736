package kr.co.dalnoria.player.view.fragments.watch

import androidx.drawerlayout.widget.DrawerLayout
import kotlinx.coroutines.delay

suspend fun WatchFragment.CloseDrawerCoroutine() {
    // After the delay, closes the end drawer. It throws if the layout has no drawer at that
    // gravity.
    delay(200)

    if (drawerWasOpen) {
        binding.drawerLayout.closeDrawers()
    } else {
        // Close the drawer at the end gravity (8388613) without animation
        val drawerLayout = binding.drawerLayout
        drawerLayout.closeDrawer(8388613, false)
    }
}
