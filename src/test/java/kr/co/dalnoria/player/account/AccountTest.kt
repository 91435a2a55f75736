package kr.co.dalnoria.player.account

import android.view.WindowManagerGlobal
import kr.co.dalnoria.player.AppStartTest.Companion.endProcess
import kr.co.dalnoria.player.AppStartTest.Companion.freshInstall
import kr.co.dalnoria.player.AppStartTest.Companion.idle
import kr.co.dalnoria.player.AppStartTest.Companion.logIn
import kr.co.dalnoria.player.AppStartTest.Companion.mainShown
import kr.co.dalnoria.player.AppStartTest.Companion.noWindowLeft
import kr.co.dalnoria.player.AppStartTest.Companion.openLogin
import kr.co.dalnoria.player.AppStartTest.Companion.runFromLauncher
import kr.co.dalnoria.player.AppStartTest.Companion.shown
import kr.co.dalnoria.player.AppStartTest.Companion.tap
import kr.co.dalnoria.player.AppStartTest.Companion.tapProfileRow
import kr.co.dalnoria.player.AppStartTest.Companion.texts
import kr.co.dalnoria.player.AppStartTest.Companion.waitFor
import kr.co.dalnoria.player.AppStartTest.Companion.wordsOn
import kr.co.dalnoria.player.AppStartTest.Companion.withServer
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.fragments.socialSignUp.SocialSignUpFragment
import kr.co.dalnoria.player.watch.WatchTest.Companion.findTexts
import kr.co.dalnoria.player.watch.WatchTest.Companion.rest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account jobs (J8-J12) from the launcher against the server stand-in, by the login screens' fields and buttons. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Before
    fun setUp() = freshInstall()

    /** A member who isn't adult-verified (as each who signs up here) logs in, logs out from the profile, logs in again and stays; a new start logs in by itself. */
    @Test
    fun aMemberLogsInLogsOutLogsInAgainAndANewStartLogsInByItself() = withServer {
        rest("v1/member/join", "id" to "sunrise", "pw" to "pass-6", "pwRe" to "pass-6", "nick" to "Sunrise", "recaptcha" to "t-sunrise")
        val main = runFromLauncher { it is MainActivity && mainShown(it) } as MainActivity
        logIn(openLogin(main), "sunrise", "pass-6")
        waitFor { SocketVmHolder.bindableState.userId == "sunrise" }
        // Once, the app asks a member not verified as an adult to verify, in a pop-up the member closes first.
        val prompt = waitFor { WindowManagerGlobal.getInstance().windowViews.lastOrNull { main.getString(R.string.adult_message) in texts(it) } }
        tap(findTexts(prompt, main.getString(R.string.str_cancel)).single())
        tapProfileRow(main, main.getString(R.string.str_logout))
        waitFor { SocketVmHolder.bindableState.userInfo == null }
        val login = openLogin(main)
        logIn(login, "sunrise", "pass-6")
        waitFor { !login.isAdded && SocketVmHolder.bindableState.userId == "sunrise" }
        idle()
        assertEquals("sunrise", SocketVmHolder.bindableState.userId)
        endProcess()
        runFromLauncher { it is MainActivity && SocketVmHolder.bindableState.userId == "sunrise" }
        assertEquals("sunrise", SocketVmHolder.bindableState.userId)
    }

    /** A member unticks the auto-login box at a login, stays logged in until the app exits, which logs out; the next login shows the box unticked, and the member ticks it. */
    @Test
    fun withAutoLoginSavedOffALoginStaysUntilTheAppExits() = withServer { server ->
        var main = runFromLauncher { it is MainActivity && mainShown(it) } as MainActivity
        var login = openLogin(main)
        // The box is ticked on a new device; the member unticks it.
        assertTrue(login.requireBinding().fromText.isSelected)
        tap(login.requireBinding().fromText)
        assertFalse(login.requireBinding().fromText.isSelected)
        logIn(login, "moonlight", "bj-pass-1")
        waitFor { !login.isAdded }
        repeat(5) { idle() }
        assertEquals("moonlight", SocketVmHolder.bindableState.userId)
        assertEquals(1, server.sessions.size)
        while (main.navController.previousBackStackEntry != null) main.onBackPressedDispatcher.onBackPressed() // back to the home tab
        repeat(2) { main.onBackPressedDispatcher.onBackPressed() } // back twice exits
        waitFor { main.isFinishing && server.sessions.isEmpty() }
        endProcess()
        main = runFromLauncher { it is MainActivity && mainShown(it) } as MainActivity
        login = openLogin(main)
        assertFalse(login.requireBinding().fromText.isSelected)
        tap(login.requireBinding().fromText)
        logIn(login, "moonlight", "bj-pass-1")
        waitFor { !login.isAdded }
        repeat(5) { idle() }
        assertEquals("moonlight", SocketVmHolder.bindableState.userId)
    }

    @Test
    fun aWrongPasswordOrAnUnknownIdKeepsTheLoginScreenWithTheServersMessage() = withServer {
        val login = openLogin(runFromLauncher { it is MainActivity && mainShown(it) } as MainActivity)
        assertTrue(wordsOn(login.requireBinding().passwordEyeButton).contains(login.getString(R.string.str_show_password)))
        logIn(login, "moonlight", "wrong")
        waitFor { texts(login.requireView()).contains("The password is wrong.") }
        logIn(login, "nobody", "bj-pass-1")
        waitFor { texts(login.requireView()).contains("No member has this id.") }
        assertTrue(login.isAdded && SocketVmHolder.bindableState.userInfo == null)
        // After a wrong password the server asks for the bot check; the screen runs it and logs in.
        logIn(login, "moonlight", "bj-pass-1")
        waitFor { !login.isAdded }
        assertEquals("moonlight", SocketVmHolder.bindableState.userId)
    }

    @Test
    fun aNewMemberSignsUpThroughTheFieldChecksAndIsLoggedIn() = withServer {
        val login = openLogin(runFromLauncher { it is MainActivity && mainShown(it) } as MainActivity)
        val form = login.requireBinding()
        tap(form.textMake)
        fun shows(text: String) = waitFor { texts(login.requireView()).contains(text) }
        form.address.setText("moonlight")
        shows("This id is already in use.")
        form.address.setText("newcomer")
        form.detailAddress.setText("Newpass1!")
        shows(login.getString(R.string.str_signup_pw_ok))
        form.mobileText.setText("Newpass1!")
        form.nicknameText.setText("Moonlight")
        shows("This nickname is already in use.")
        assertFalse(form.signUpBt.isEnabled)
        form.nicknameText.setText("Newcomer")
        waitFor { form.signUpBt.isEnabled }
        // A confirmation changed to a mismatch, or a password changed to break the rules, takes the join away.
        form.mobileText.setText("Newpass2!")
        shows(login.getString(R.string.str_error_pw_check))
        assertFalse(form.signUpBt.isEnabled)
        form.mobileText.setText("Newpass1!")
        waitFor { form.signUpBt.isEnabled }
        form.detailAddress.setText("newcomer")
        shows(login.getString(R.string.str_error_regex_pw))
        assertFalse(form.signUpBt.isEnabled)
        form.detailAddress.setText("Newpass1!")
        waitFor { form.signUpBt.isEnabled }
        tap(form.signUpBt)
        // The server asks for the bot check; the join goes again with it and the new member is logged in.
        waitFor { !login.isAdded }
        assertEquals("newcomer", SocketVmHolder.bindableState.userId)
    }

    @Test
    fun aKakaoLoginWithNoMemberSignsUpAfterTheTerms() = withServer {
        val main = runFromLauncher { it is MainActivity && mainShown(it) } as MainActivity
        tap(openLogin(main).requireBinding().passwordTitleText)
        val signUp = waitFor { shown<SocialSignUpFragment>(main)?.takeIf { it.dialog?.isShowing == true } }
        assertFalse(signUp.requireBinding().submitButton.isEnabled)
        assertTrue(wordsOn(signUp.requireBinding().emailContainer).contains(main.getString(R.string.str_agree_all)))
        tap(signUp.requireBinding().emailContainer)
        tap(signUp.requireBinding().submitButton)
        waitFor { SocketVmHolder.bindableState.userInfo != null && !signUp.isAdded && noWindowLeft() }
    }
}
