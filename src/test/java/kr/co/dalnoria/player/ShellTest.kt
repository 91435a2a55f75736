package kr.co.dalnoria.player

import android.os.Looper
import android.view.View
import kr.co.dalnoria.player.AppStartTest.Companion.runFromLauncher
import kr.co.dalnoria.player.AppStartTest.Companion.shownTexts
import kr.co.dalnoria.player.AppStartTest.Companion.texts
import kr.co.dalnoria.player.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import java.net.URI
import java.time.Duration

/** The main shell (J5) from the launcher against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    @Test
    fun aTabSwitchesTheScreenBackReturnsHomeAndBackTwiceExits() {
        val server = ApiServer.start(URI(BuildConfig.API_BASE_URL).port)
        try {
            val main = runFromLauncher { it is MainActivity && texts(it.window.decorView).contains("Evening talk") } as MainActivity
            main.binding.bottomNavigation.findViewById<View>(R.id.liveFragment).performClick()
            idle()
            assertEquals(R.id.liveFragment, main.navController.currentDestination?.id)
            main.onBackPressedDispatcher.onBackPressed()
            idle()
            assertEquals(R.id.homeFragment, main.navController.currentDestination?.id)
            main.onBackPressedDispatcher.onBackPressed()
            idle()
            assertTrue(shownTexts(main).contains(main.getString(R.string.main_back_pressed)) && !main.isFinishing)
            main.onBackPressedDispatcher.onBackPressed()
            idle()
            assertTrue(main.isFinishing)
        } finally {
            server.stop()
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}
