package kr.co.dalnoria.player

import android.content.Intent
import android.view.View
import kr.co.dalnoria.player.AppStartTest.Companion.idle
import kr.co.dalnoria.player.AppStartTest.Companion.runFromLauncher
import kr.co.dalnoria.player.AppStartTest.Companion.shownTexts
import kr.co.dalnoria.player.AppStartTest.Companion.texts
import kr.co.dalnoria.player.AppStartTest.Companion.withServer
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main shell (J5) and push actions (J6) from the launcher against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    /** Each test starts as a fresh install (the app's statics outlive a test). */
    @Before
    fun freshInstall() {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).apply { setAutoLogin(true); setSavedUserId(""); setSavedUserPw("") }
        SocketVmHolder.bindableState.userInfo = null
    }

    @Test
    fun aTabSwitchesTheScreenBackReturnsHomeAndBackTwiceExits() {
        withServer {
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
        }
    }

    @Test
    fun aPushWebActionOpensThePageInTheAppsWebView() {
        withServer {
            val push = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .putExtra("action", "web").putExtra("webUrl", "/notice").putExtra("webViewYN", ENUMYN.Y)
            val main = runFromLauncher(push) { it is MainActivity && shadowOf(it).peekNextStartedActivity() != null }
            val web = shadowOf(main).peekNextStartedActivity()
            assertEquals(WebViewActivity::class.java.name, web.component?.className)
        }
    }

    @Test
    fun aPushBjNoticeActionOpensTheBjsNoticeBoardForAMember() {
        withServer {
            AppPreferences.getInstance(RuntimeEnvironment.getApplication()).apply { setAutoLogin(true); setSavedUserId("riverside"); setSavedUserPw("bj-pass-2") }
            val push = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtra("action", "bjNotice").putExtra("userIdx", 1001L)
            val main = runFromLauncher(push) { it is MainActivity && it.navController.currentDestination?.id == R.id.bjNoticeFragment }
            assertEquals(R.id.bjNoticeFragment, (main as MainActivity).navController.currentDestination?.id)
        }
    }
}
