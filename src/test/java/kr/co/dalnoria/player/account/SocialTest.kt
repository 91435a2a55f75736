package kr.co.dalnoria.player.account

import android.accounts.AccountManager
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Message
import android.os.Messenger
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import com.navercorp.nid.oauth.NidOAuthBridgeActivity
import kr.co.dalnoria.player.AppStartTest
import kr.co.dalnoria.player.AppStartTest.Companion.endProcess
import kr.co.dalnoria.player.AppStartTest.Companion.logIn
import kr.co.dalnoria.player.AppStartTest.Companion.mainShown
import kr.co.dalnoria.player.AppStartTest.Companion.noWindowLeft
import kr.co.dalnoria.player.AppStartTest.Companion.openLogin
import kr.co.dalnoria.player.AppStartTest.Companion.runAsMember
import kr.co.dalnoria.player.AppStartTest.Companion.runFromLauncher
import kr.co.dalnoria.player.AppStartTest.Companion.shown
import kr.co.dalnoria.player.AppStartTest.Companion.tap
import kr.co.dalnoria.player.AppStartTest.Companion.tapProfileRow
import kr.co.dalnoria.player.AppStartTest.Companion.texts
import kr.co.dalnoria.player.AppStartTest.Companion.waitFor
import kr.co.dalnoria.player.AppStartTest.Companion.wordsOn
import kr.co.dalnoria.player.AppStartTest.Companion.withServer
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.fcm.FirebaseMessagingService
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.fragments.socialSignUp.SocialSignUpFragment
import kr.co.dalnoria.player.view.fragments.webview.LoginSignUpFragment
import kr.co.dalnoria.player.view.setting.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Social login through Firebase OAuth, Google's account chooser and Naver's token refresh (J10), and the push token registration (J13), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SocialTest {
    /** Each test starts as a fresh install on a device with Google Play services (the app's and Firebase's statics outlive a test). */
    @Before
    fun freshInstall() {
        AppStartTest.freshInstall()
        FirebaseApp.clearInstancesForTest()
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = PLAY_SERVICES
            @Suppress("DEPRECATION") versionCode = 1
            requestedPermissions = arrayOf("com.google.android.c2dm.permission.SEND")
            requestedPermissionsFlags = intArrayOf(PackageInfo.REQUESTED_PERMISSION_GRANTED)
            applicationInfo = ApplicationInfo().apply { packageName = PLAY_SERVICES }
        })
    }

    @Test
    fun aLoginRegistersTheDevicesPushTokenAndAWrongPasswordDoesNot() = withServer { server ->
        val login = openLogin(runFromLauncher { it is MainActivity && mainShown(it) } as MainActivity)
        logIn(login, "moonlight", "wrong")
        idleUntil { texts(login.requireView()).contains("The password is wrong.") }
        assertEquals("", server.appToken("moonlight"))
        logIn(login, "moonlight", "bj-pass-1")
        idleUntil { server.appToken("moonlight") == PUSH_TOKEN }
    }

    /** J7, J13: push off in the settings withdraws the token and drops the pushes that still come; push on registers it again and shows them. */
    @Test
    fun pushOffInTheSettingsWithdrawsTheTokenAndPushOnRegistersItAgain() = withServer { server ->
        val main = runAsMember("moonlight", "bj-pass-1") { it is MainActivity && SocketVmHolder.bindableState.userInfo != null } as MainActivity
        // The intro's auto-login registered it.
        idleUntil { server.appToken("moonlight") == PUSH_TOKEN }
        tapProfileRow(main, main.getString(R.string.str_setting))
        val push = idleUntil { shown<SettingsFragment>(main) }.requireBinding().vibrationLayout
        assertTrue(wordsOn(push).contains(main.getString(R.string.str_push_receive)))
        tap(push)
        idleUntil { server.appToken("moonlight") == "" }
        // A push that still comes is dropped.
        val notifications = shadowOf(main.getSystemService(NotificationManager::class.java))
        fun shown() = notifications.allNotifications.count { it.extras.getCharSequence("android.text")?.toString() == "Evening talk" }
        val fcm = Robolectric.setupService(FirebaseMessagingService::class.java)
        fcm.onMessageReceived(RemoteMessage.Builder("test@fcm").setData(mapOf("content_title" to "On air", "content_text" to "Evening talk")).build())
        assertEquals(0, shown())
        tap(push)
        idleUntil { server.appToken("moonlight") == PUSH_TOKEN }
        fcm.onMessageReceived(RemoteMessage.Builder("test@fcm").setData(mapOf("content_title" to "On air", "content_text" to "Evening talk")).build())
        assertEquals(1, shown())
    }

    @Test
    fun anAppleLoginSignsUpOnceThenLogsInWithTheSameAccount() = signUpThenLogInAgain { tap(it.requireBinding().missionTitle) }

    /** The second Naver login renews the held token with its refresh token (the SDK's refresh); each goes through the SDK's login bridge, as Android starts it. */
    @Test
    fun aNaverLoginSignsUpOnceThenLogsInAgainWithTheRenewedToken() = signUpThenLogInAgain { login ->
        tap(login.requireBinding().signUpText)
        Robolectric.buildActivity(NidOAuthBridgeActivity::class.java, shadowOf(login.requireActivity()).nextStartedActivity).setup()
    }

    /** Google: the host answers the system's account chooser with the device's Google account, as the chooser does. */
    @Test
    fun aGoogleLoginSignsUpOnceThenLogsInWithTheChosenAccount() = signUpThenLogInAgain { login ->
        tap(login.requireBinding().fromBirthday)
        val activity = shadowOf(login.requireActivity())
        activity.receiveResult(activity.nextStartedActivity, Activity.RESULT_OK,
            Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "sky@example.com").putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.google"))
    }

    /**
     * Signs up through the social sign-up's terms after a first social login, and a new start logs in by itself with
     * what the app saved; on a new install the member logs in again with the same account.
     */
    private fun signUpThenLogInAgain(socialLogin: (LoginSignUpFragment) -> Unit) = withServer {
        val main = runFromLauncher { it is MainActivity && mainShown(it) } as MainActivity
        socialLogin(openLogin(main))
        val signUp = idleUntil { shown<SocialSignUpFragment>(main)?.takeIf { it.dialog?.isShowing == true } }
        tap(signUp.requireBinding().emailContainer)
        tap(signUp.requireBinding().submitButton)
        idleUntil { SocketVmHolder.bindableState.userInfo != null && noWindowLeft() }
        assertTrue(noWindowLeft())
        val member = SocketVmHolder.bindableState.userId
        endProcess()
        runFromLauncher { it is MainActivity && SocketVmHolder.bindableState.userId == member }
        assertEquals(member, SocketVmHolder.bindableState.userId)
        endProcess()
        freshInstall()
        val login = openLogin(runFromLauncher { it is MainActivity && mainShown(it) } as MainActivity)
        socialLogin(login)
        idleUntil { !login.isAdded && SocketVmHolder.bindableState.userInfo != null && noWindowLeft() }
        assertEquals(member, SocketVmHolder.bindableState.userId)
        assertTrue(noWindowLeft()) // no progress window stays over the main screen
    }

    private val answered = HashSet<Intent>()

    /** The host's part: Google Play services answers each FCM token request on the request's messenger. */
    private fun answerTokenRequests() {
        for (request in shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents) {
            if (request.action != "com.google.iid.TOKEN_REQUEST" || !answered.add(request)) continue
            @Suppress("DEPRECATION") val messenger = request.getParcelableExtra<Messenger>("google.messenger")!!
            messenger.send(Message.obtain().apply { obj = Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", request.getStringExtra("kid") + PUSH_TOKEN) })
        }
    }

    /** As [waitFor], answering the FCM token requests each round. */
    private fun <T> idleUntil(what: () -> T?) = waitFor(::answerTokenRequests, what)

    private companion object {
        const val PLAY_SERVICES = "com.google.android.gms"
        const val PUSH_TOKEN = "fcm-token-of-this-device"
    }
}
