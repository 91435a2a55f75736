package kr.co.dalnoria.player.account

import android.view.View
import android.widget.TextView
import com.navercorp.nid.oauth.NidOAuthBridgeActivity
import kr.co.dalnoria.player.AppStartTest.Companion.find
import kr.co.dalnoria.player.AppStartTest.Companion.runAsMember
import kr.co.dalnoria.player.AppStartTest.Companion.runFromLauncher
import kr.co.dalnoria.player.AppStartTest.Companion.shown
import kr.co.dalnoria.player.AppStartTest.Companion.texts
import kr.co.dalnoria.player.AppStartTest.Companion.waitFor
import kr.co.dalnoria.player.AppStartTest.Companion.withServer
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.fragments.socialSignUp.SocialSignUpFragment
import kr.co.dalnoria.player.view.fragments.webview.LoginSignUpFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The account jobs (J8-J12) from the launcher against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Before
    fun setUp() = freshInstall()

    @Test
    fun aMemberLogsInWithIdAndPassword() = withServer {
        val (_, login) = openLogin()
        logIn(login, "moonlight", "bj-pass-1")
        waitFor { !login.isAdded }
        assertEquals("moonlight", SocketVmHolder.bindableState.userId)
    }

    @Test
    fun aWrongPasswordOrAnUnknownIdKeepsTheLoginScreenWithTheServersMessage() = withServer {
        val (_, login) = openLogin()
        logIn(login, "moonlight", "wrong")
        waitFor { login.formObservable.userId.isNotEmpty() }
        assertEquals("The password is wrong.", login.formObservable.userId)
        logIn(login, "", "bj-pass-1")
        waitFor { login.formObservable.idMessage.isNotEmpty() }
        assertEquals("No member has this id.", login.formObservable.idMessage)
        assertTrue(login.isAdded && SocketVmHolder.bindableState.userInfo == null)
        // After a wrong password the server asks for the bot check; the screen runs it and logs in.
        logIn(login, "moonlight", "bj-pass-1")
        waitFor { !login.isAdded }
        assertEquals("moonlight", SocketVmHolder.bindableState.userId)
    }

    @Test
    fun aKakaoLoginWithNoMemberSignsUpAfterTheTerms() = withServer {
        val (main, login) = openLogin()
        login.onKakaoLoginClick()
        val signUp = waitFor { shown<SocialSignUpFragment>(main) }
        assertFalse(signUp.requireBinding().submitButton.isEnabled)
        signUp.onNextClick()
        signUp.requireBinding().submitButton.performClick()
        waitFor { SocketVmHolder.bindableState.userInfo != null && main.navController.currentDestination?.id == R.id.homeFragment }
    }

    @Test
    fun aNaverLoginWithNoMemberOpensTheSocialSignUp() = withServer {
        val (main, login) = openLogin()
        login.onNaverLoginClick()
        Robolectric.buildActivity(NidOAuthBridgeActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        waitFor { shown<SocialSignUpFragment>(main) }
    }

    @Test
    fun aNewMemberSignsUp() = withServer {
        val (_, login) = openLogin()
        login.requireBinding().idText.setText("newcomer")
        login.requireBinding().passwordText.setText("Newpass1!")
        login.requireBinding().nicknameText.setText("Newcomer")
        login.requireBinding().signUpBt.performClick()
        waitFor { login.joinDone || login.joinRequested }
        // The new member logs in with what was typed.
        login.requireBinding().submitButton.performClick()
        waitFor { !login.isAdded }
        assertEquals("newcomer", SocketVmHolder.bindableState.userId)
    }

    @Test
    fun aMemberLogsOutFromTheProfileTab() = withServer {
        val main = runAsMember("moonlight", "bj-pass-1") { it is MainActivity && SocketVmHolder.bindableState.userInfo != null } as MainActivity
        clickProfileRow(main, main.getString(R.string.str_logout))
        waitFor { SocketVmHolder.bindableState.userInfo == null }
    }

    companion object {
        /** Each test starts as a fresh install (the app's statics outlive a test). */
        fun freshInstall() {
            AppPreferences.getInstance(RuntimeEnvironment.getApplication()).apply { setAutoLogin(true); setSavedUserId(""); setSavedUserPw(""); setTokenSns(""); setToken("") }
            SocketVmHolder.bindableState.userInfo = null
        }

        /** Runs the app as a guest to the main screen and opens the login screen the way a guest's heart-shop tap does. */
        fun openLogin(): Pair<MainActivity, LoginSignUpFragment> {
            val main = runFromLauncher { it is MainActivity && texts(it.window.decorView).contains("Evening talk") } as MainActivity
            main.requestLogin()
            return main to waitFor { shown<LoginSignUpFragment>(main) }
        }

        fun logIn(login: LoginSignUpFragment, id: String, pw: String) {
            login.requireBinding().idText.setText(id)
            login.requireBinding().passwordText.setText(pw)
            login.requireBinding().submitButton.performClick()
        }

        /** Opens the profile tab and clicks its row that shows [text]. */
        fun clickProfileRow(main: MainActivity, text: String) {
            main.binding.bottomNavigation.findViewById<View>(R.id.profileFragment).performClick()
            waitFor { texts(main.window.decorView).contains(text) }
            var row: View? = find(main.window.decorView) { it is TextView && it.text.toString() == text && it.isShown }
            while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
            row!!.performClick()
        }
    }
}
