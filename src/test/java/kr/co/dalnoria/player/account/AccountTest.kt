package kr.co.dalnoria.player.account

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import kr.co.dalnoria.player.AppStartTest.Companion.runAsMember
import kr.co.dalnoria.player.AppStartTest.Companion.runFromLauncher
import kr.co.dalnoria.player.AppStartTest.Companion.texts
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The account jobs (J8-J12) from the launcher against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /** Each test starts as a fresh install on a device with its id (the app's statics outlive a test). */
    @Before
    fun freshInstall() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        AppPreferences.getInstance(app).apply { setAutoLogin(true); setSavedUserId(""); setSavedUserPw(""); setTokenSns(""); setToken("") }
        SocketVmHolder.bindableState.userInfo = null
    }

    @Test
    fun aMemberLogsInWithIdAndPassword() = withServer {
        val login = openLogin()
        logIn(login, "moonlight", "bj-pass-1")
        idleUntil { !login.isAdded }
        assertEquals("moonlight", SocketVmHolder.bindableState.userId)
    }

    @Test
    fun aWrongPasswordOrAnUnknownIdKeepsTheLoginScreenWithTheServersMessage() = withServer {
        val login = openLogin()
        logIn(login, "moonlight", "wrong")
        idleUntil { login.formObservable.userId.isNotEmpty() }
        assertEquals("The password is wrong.", login.formObservable.userId)
        logIn(login, "", "bj-pass-1")
        idleUntil { login.formObservable.idMessage.isNotEmpty() }
        assertEquals("No member has this id.", login.formObservable.idMessage)
        assertTrue(login.isAdded && SocketVmHolder.bindableState.userInfo == null)
        // After a wrong password the server asks for the bot check; the screen runs it and logs in.
        logIn(login, "moonlight", "bj-pass-1")
        idleUntil { !login.isAdded }
        assertEquals("moonlight", SocketVmHolder.bindableState.userId)
    }

    @Test
    fun aKakaoLoginWithNoMemberSignsUpAfterTheTerms() = withServer {
        val login = openLogin()
        login.onKakaoLoginClick()
        idleUntil { shown<SocialSignUpFragment>() != null }
        val signUp = shown<SocialSignUpFragment>()!!
        assertFalse(signUp.requireBinding().submitButton.isEnabled)
        signUp.onNextClick()
        signUp.requireBinding().submitButton.performClick()
        idleUntil { SocketVmHolder.bindableState.userInfo != null && main.navController.currentDestination?.id == R.id.homeFragment }
    }

    @Test
    fun aNaverLoginWithNoMemberOpensTheSocialSignUp() = withServer {
        openLogin().onNaverLoginClick()
        idleUntil { shown<SocialSignUpFragment>() != null }
    }

    @Test
    fun aNewMemberSignsUp() = withServer {
        val login = openLogin()
        login.requireBinding().idText.setText("newcomer")
        login.requireBinding().passwordText.setText("Newpass1!")
        login.requireBinding().nicknameText.setText("Newcomer")
        login.requireBinding().signUpBt.performClick()
        idleUntil { login.joinDone || login.joinRequested }
        // The new member logs in with what was typed.
        login.requireBinding().submitButton.performClick()
        idleUntil { !login.isAdded }
        assertEquals("newcomer", SocketVmHolder.bindableState.userId)
    }

    @Test
    fun aMemberLogsOutFromTheProfileTab() = withServer {
        main = runAsMember("moonlight", "bj-pass-1") { it is MainActivity && SocketVmHolder.bindableState.userInfo != null } as MainActivity
        main.binding.bottomNavigation.findViewById<View>(R.id.profileFragment).performClick()
        val logout = main.getString(R.string.str_logout)
        idleUntil { texts(main.window.decorView).contains(logout) }
        var row: View? = find(main.window.decorView) { it is TextView && it.text.toString() == logout && it.isShown }
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        idleUntil { SocketVmHolder.bindableState.userInfo == null }
    }

    private fun find(view: View, match: (View) -> Boolean): View? = if (match(view)) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    private lateinit var main: MainActivity

    /** Runs the app as a guest to the main screen and opens the login screen the way a guest's heart-shop tap does. */
    private fun openLogin(): LoginSignUpFragment {
        main = runFromLauncher { it is MainActivity && texts(it.window.decorView).contains("Evening talk") } as MainActivity
        main.requestLogin()
        idleUntil { shown<LoginSignUpFragment>() != null }
        return shown()!!
    }

    private fun logIn(login: LoginSignUpFragment, id: String, pw: String) {
        login.requireBinding().idText.setText(id)
        login.requireBinding().passwordText.setText(pw)
        login.requireBinding().submitButton.performClick()
    }

    private inline fun <reified T : Fragment> shown(): T? =
        main.supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer)!!.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }
}
