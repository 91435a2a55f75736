/*
 * Checks the main shell from a launcher start: tab switching with the back-press sequence, the web
 * and bjNotice push routes, a guest's profile menu, and a BJ's cast promo. Each test resets
 * through AppStartTest.freshInstall and then runs inside withServer. The promo test also uses the
 * server parameter to enable the cast release, and it starts a second process to confirm that the
 * close is remembered.
 */
package kr.co.dalnoria.player

import android.content.Intent
import android.view.View
import kr.co.dalnoria.player.AppStartTest.Companion.closeLoginOnceShown
import kr.co.dalnoria.player.AppStartTest.Companion.endProcess
import kr.co.dalnoria.player.AppStartTest.Companion.idle
import kr.co.dalnoria.player.AppStartTest.Companion.mainShown
import kr.co.dalnoria.player.AppStartTest.Companion.runAsMember
import kr.co.dalnoria.player.AppStartTest.Companion.runFromLauncher
import kr.co.dalnoria.player.AppStartTest.Companion.shown
import kr.co.dalnoria.player.AppStartTest.Companion.shownTexts
import kr.co.dalnoria.player.AppStartTest.Companion.tap
import kr.co.dalnoria.player.AppStartTest.Companion.tapProfileRow
import kr.co.dalnoria.player.AppStartTest.Companion.waitFor
import kr.co.dalnoria.player.AppStartTest.Companion.withServer
import kr.co.dalnoria.player.AppStartTest.Companion.wordsOn
import app.databinding.MainBottomNavBinding
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.view.setting.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main shell (J5) and push actions (J6) from the launcher against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    /** Each test starts as a fresh install (the app's statics outlive a test). */
    @Before
    fun freshInstall() = AppStartTest.freshInstall()

    @Test
    fun aTabSwitchesTheScreenBackReturnsHomeAndBackTwiceExits() {
        withServer {
            val main = runFromLauncher { it is MainActivity && mainShown(it) } as MainActivity
            closeLoginOnceShown(main)
            // The nav item is found by the same id as the destination it opens, and the next line
            // asserts that destination.
            tap(main.binding.bottomNavigation.findViewById<View>(R.id.liveFragment))
            assertEquals(R.id.liveFragment, main.navController.currentDestination?.id)
            main.onBackPressedDispatcher.onBackPressed()
            // Each back press is followed by idle() so that navigation and toasts settle before
            // anything is read.
            idle()
            // The first back press from the live tab returns to the home tab rather than exiting.
            assertEquals(R.id.homeFragment, main.navController.currentDestination?.id)
            main.onBackPressedDispatcher.onBackPressed()
            idle()
            // The second press at home only shows the back-press message, and the activity keeps
            // running.
            assertTrue(shownTexts(main).contains(main.getString(R.string.main_back_pressed)) && !main.isFinishing)
            main.onBackPressedDispatcher.onBackPressed()
            idle()
            // The third press, the second one at home, finishes the activity.
            assertTrue(main.isFinishing)
        }
    }

    @Test
    fun aPushWebActionOpensThePageInTheAppsWebView() {
        withServer {
            // The relative webUrl together with webViewYN = Y asks for the page in the app's own
            // WebView.
            val push = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .putExtra("action", "web").putExtra("webUrl", "/notice").putExtra("webViewYN", ENUMYN.Y)
            // peekNextStartedActivity leaves the recorded intent in place, so the next line can
            // read the same intent.
            val main = runFromLauncher(push) { it is MainActivity && shadowOf(it).peekNextStartedActivity() != null }
            val web = shadowOf(main).peekNextStartedActivity()
            assertEquals(WebViewActivity::class.java.name, web.component?.className)
        }
    }

    @Test
    fun aPushBjNoticeActionOpensTheBjsNoticeBoardForAMember() {
        withServer {
            // userIdx 1001 names whose notice board opens; the viewer is riverside.
            val push = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtra("action", "bjNotice").putExtra("userIdx", 1001L)
            val main = runAsMember("riverside", "bj-pass-2", push) { it is MainActivity && it.navController.currentDestination?.id == R.id.bjNoticeFragment }
            assertEquals(R.id.bjNoticeFragment, (main as MainActivity).navController.currentDestination?.id)
        }
    }

    /** J29: a guest's profile tab lists the guest's menu; a row opens its screen. */
    @Test
    fun aGuestOpensTheSettingsFromTheProfileMenu() {
        withServer {
            val main = runFromLauncher { it is MainActivity && mainShown(it) } as MainActivity
            tapProfileRow(main, main.getString(R.string.str_setting))
            // This wait is the test's only check.
            waitFor { shown<SettingsFragment>(main) }
        }
    }

    /** J5: a BJ sees the cast app's promo on the home tab, above the tabs, until closing it for the day. */
    @Test
    fun aBjSeesTheCastAppPromoOnTheHomeTabUntilClosingIt() {
        // castReleased is set before the launch, so the promo can be shown from the first screen.
        withServer { server ->
            server.castReleased = true
            val main = runAsMember("riverside", "bj-pass-2") { it is MainActivity && mainShown(it) } as MainActivity
            val promo = main.binding.controlLayout
            waitFor { promo.isShown }
            // Bottom and top are view coordinates, so this checks that the promo ends at or above
            // the tab bar.
            assertTrue(promo.bottom <= main.binding.bottomNavigation.top)
            assertTrue(wordsOn(promo).contains(main.getString(R.string.str_cast_promo)))
            // The cast reaches the generated mboundView4 field, which is the control that closes
            // the promo.
            tap((main.binding as MainBottomNavBinding).mboundView4)
            // This is checked right after the tap, without a wait.
            assertFalse(promo.isShown)
            // A new process the same day reads the preferences again: the promo stays closed.
            endProcess()
            // The wait includes riverside's userId, so the promo decision is made for the
            // logged-in BJ and not for a guest.
            val again = runFromLauncher { it is MainActivity && mainShown(it) && SocketVmHolder.bindableState.userId == "riverside" } as MainActivity
            // Several idle passes give a late show of the promo the chance to happen before the
            // assert.
            repeat(5) { idle() }
            assertFalse(again.binding.controlLayout.isShown)
        }
    }
}
