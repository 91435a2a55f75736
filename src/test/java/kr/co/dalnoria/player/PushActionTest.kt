/*
 * Checks where a push intent lands once it has passed through app start: a watch action for room
 * 1001 plays and connects chat, a watch action for room 1003 stops a guest at login and shows an
 * adult gate to a new member, and a post action opens a member's received messages. Each test runs
 * inside withServer, and any members or messages a test needs are created with rest calls before
 * the app is launched. The push helper at the end builds the launcher intent that every test
 * starts from.
 */
package kr.co.dalnoria.player

import android.content.Intent
import com.amazonaws.ivs.player.Player
import kr.co.dalnoria.player.AppStartTest.Companion.runAsMember
import kr.co.dalnoria.player.AppStartTest.Companion.runFromLauncher
import kr.co.dalnoria.player.AppStartTest.Companion.shownTexts
import kr.co.dalnoria.player.AppStartTest.Companion.tap
import kr.co.dalnoria.player.AppStartTest.Companion.texts
import kr.co.dalnoria.player.socket.RemoteIOService
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.watch.WatchTest.Companion.findTexts
import kr.co.dalnoria.player.watch.WatchTest
import kr.co.dalnoria.player.watch.WatchTest.Companion.hostService
import kr.co.dalnoria.player.watch.WatchTest.Companion.idleUntil
import kr.co.dalnoria.player.watch.WatchTest.Companion.rest
import kr.co.dalnoria.player.watch.WatchTest.Companion.watchOf
import kr.co.dalnoria.player.watch.WatchTest.Companion.withServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A push's action (J6) from the launcher through the intro to MainActivity.handleIntent, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PushActionTest {
    @Test
    fun aPushWatchActionOpensTheBjsLiveRoomWhichPlaysAndConnectsItsChat() = withServer {
        // Only this test hosts RemoteIOService, and it is also the only test that asserts a chat
        // connection.
        hostService(RemoteIOService::class.java)
        val main = runFromLauncher(push("watch").putExtra("userIdx", 1001L)) { it is MainActivity } as MainActivity
        // Records the screen in WatchTest.opened, a static that WatchTest's helpers share.
        val watch = watchOf(main).also { WatchTest.opened = it }
        // idleUntil reports success as a Boolean, and the assert requires both the fan rank and
        // the socket connection to be ready.
        assertTrue(idleUntil { watch.fanRankVisible.get() && watch.socketVm.isConnected() })
        assertEquals(Player.State.PLAYING, watch.playerView!!.player.state)
        assertTrue(texts(watch.requireView()).contains("Evening talk"))
    }

    @Test
    fun aPushWatchActionForTheAdultRoomAsksAGuestToLogInFirst() = withServer {
        // The wait names the login destination, not only MainActivity, because the redirect
        // happens after the intent has been handled.
        val main = runFromLauncher(push("watch").putExtra("userIdx", 1003L)) {
            it is MainActivity && it.navController.currentDestination?.id == R.id.loginSignUpFragment
        } as MainActivity
        assertEquals(R.id.loginSignUpFragment, main.navController.currentDestination?.id)
        assertTrue(shownTexts(main).contains(main.getString(R.string.errorLogin)))
    }

    /** J43's adult gate: its 확인 leads a member not verified as an adult to the verification page. */
    @Test
    fun aPushWatchActionForTheAdultRoomLeadsANonAdultMemberToTheVerification() = withServer {
        // A member joined this way is not adult-verified, which is the case this test needs for
        // room 1003.
        rest("v1/member/join", "id" to "newcomer", "pw" to "pass-5", "pwRe" to "pass-5", "nick" to "newcomer", "recaptcha" to "t-newcomer")
        val gate = RuntimeEnvironment.getApplication().getString(R.string.watch_auth_use)
        // This is a lambda, so each call searches the shown dialogs again; the gate only appears
        // after launch.
        val shown = { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && texts(it.window!!.decorView).contains(gate) } }
        val main = runAsMember("newcomer", "pass-5", push("watch").putExtra("userIdx", 1003L)) { it is MainActivity && shown() != null }
        // single() fails if the dialog has no 확인 text or more than one.
        tap(findTexts(shown()!!.window!!.decorView, "확인").single())
        val page = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        // startsWith lets the page URL carry anything after the path.
        assertTrue(page.getStringExtra("url")!!.startsWith(BuildConfig.API_BASE_URL + "web/adultAuth"))
    }

    @Test
    fun aPushPostActionOpensAMembersReceivedMessages() = withServer {
        // The sender's session is read from the login response's JSON and used to send the
        // message.
        val sender = rest("v1/member/login", "id" to "moonlight", "pw" to "bj-pass-1").path("session").asText()
        // The message is sent before riverside's app starts, so it is already on the server when
        // the list loads.
        rest("v1/post/send_message", "session" to sender, "userId" to "riverside", "message" to "See you at nine")
        // The wait also requires the message text, because the destination can be reached before
        // the list has filled.
        val main = runAsMember("riverside", "bj-pass-2", push("post")) {
            it is MainActivity && it.navController.currentDestination?.id == R.id.messagePagerFragment && texts(it.window.decorView).contains("See you at nine")
        } as MainActivity
        assertEquals(R.id.messagePagerFragment, main.navController.currentDestination?.id)
        assertTrue(texts(main.window.decorView).contains("See you at nine"))
    }

    /**
     * ACTION_MAIN with CATEGORY_LAUNCHER makes this a launcher start; the "action" extra picks the
     * route, and tests add userIdx where it is needed.
     */
    private fun push(action: String) = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtra("action", action)
}
