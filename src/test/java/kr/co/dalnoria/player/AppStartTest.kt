package kr.co.dalnoria.player

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.firebase.FirebaseApp
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.activity.CheckActivity
import kr.co.dalnoria.player.view.activity.IntroActivity
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.fragments.webview.LoginSignUpFragment
import kr.co.dalnoria.player.watch.WatchTest.Companion.rest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowDialog
import server.ApiServer
import java.io.File
import java.net.URI
import java.time.Duration

/**
 * The app from its launcher to the main screen against the server stand-in (J1-J6), and the README's
 * start command: it prints the texts the main screen shows and saves it to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @Test
    fun launcherReachesTheMainScreenWithTheStandInsRooms() {
        withServer {
            val main = runFromLauncher { it is MainActivity && texts(it.window.decorView).contains("Evening talk") }
            val decor = main.window.decorView
            texts(decor).forEach(::println)
            screenshot(decor, "target/start.png")
            assertTrue(main is MainActivity)
            assertTrue(texts(decor).contains("Evening talk"))
        }
    }

    @Test
    fun aPushMessageActionSendsAGuestToTheLoginFirst() {
        withServer {
            val push = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtra("action", "post")
            val main = runFromLauncher(push) { it is MainActivity && it.navController.currentDestination?.id == R.id.loginSignUpFragment }
            assertEquals(R.id.loginSignUpFragment, (main as MainActivity).navController.currentDestination?.id)
        }
    }

    @Test
    fun aForcedUpdateInTheConfigStopsAtTheUpdatePrompt() {
        withServer { server ->
            server.forceVersion = "99.0.0"
            val app = RuntimeEnvironment.getApplication()
            val prompt = String.format(app.getString(R.string.str_force_update_version), app.getString(R.string.app_name))
            val shown = runFromLauncher { shownTexts(it).contains(prompt) }
            assertTrue(shownTexts(shown).contains(prompt))
            assertTrue(shown !is MainActivity)
        }
    }

    @Test
    fun withTheServerStoppedTheAppShowsItsNetworkError() {
        val error = RuntimeEnvironment.getApplication().getString(R.string.error_network)
        val shown = runFromLauncher { shownTexts(it).contains(error) }
        assertTrue(shownTexts(shown).contains(error))
        assertTrue(shown !is MainActivity)
    }

    /** J3: the intro's auto-login fails (the password changed since the member logged in here) and says why; the app goes on as a guest. */
    @Test
    fun aFailedAutoLoginShowsTheServersMessage() {
        withServer {
            logInOnce("riverside", "bj-pass-2")
            val session = rest("v1/member/login", "id" to "riverside", "pw" to "bj-pass-2").path("session").asText()
            rest("v1/member/edit_info", "session" to session, "pwOld" to "bj-pass-2", "pw" to "new-pass-2", "pwRe" to "new-pass-2")
            endProcess()
            val intro = runFromLauncher { it is IntroActivity && shownTexts(it).contains("The password is wrong.") }
            assertTrue(shownTexts(intro).contains("The password is wrong."))
            assertTrue(runFromLauncher(intro) { it is MainActivity } is MainActivity && SocketVmHolder.bindableState.userInfo == null)
        }
    }

    /** J4: started with no network, the app shows its network screen; once the network is back its retry goes on to the main screen. */
    @Test
    fun theNetworkScreensRetryGoesOnOnceTheNetworkIsBack() {
        withServer {
            network()
            val retry = RuntimeEnvironment.getApplication().getString(R.string.retry)
            val intro = runFromLauncher { shownTexts(it).contains(retry) }
            network(NetworkCapabilities.TRANSPORT_WIFI)
            tap(find(ShadowDialog.getLatestDialog().window!!.decorView) { it is TextView && it.text.toString() == retry }!!)
            assertTrue(runFromLauncher(intro) { it is MainActivity } is MainActivity)
        }
    }

    companion object {
        /** Runs [body] with the server stand-in on the port of the build's API_BASE_URL, stopping it after. */
        fun withServer(body: (ApiServer) -> Any?) {
            val server = ApiServer.start(URI(BuildConfig.API_BASE_URL).port)
            try { body(server) } finally { server.stop() }
        }

        /** Starts the launcher activity and follows each activity it starts, until [done] or a minute. */
        fun runFromLauncher(
            launch: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
            done: (Activity) -> Boolean,
        ): Activity {
            // The host's part: Android starts Firebase through its content provider, which Robolectric doesn't run,
            // and a device has its ANDROID_ID, which the login sends as the device id; Robolectric's has none.
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
            Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
            return runFromLauncher(Robolectric.buildActivity(CheckActivity::class.java, launch).setup().also(started::add).get(), done)
        }

        /** Follows each activity that [from] starts, until [done] or a minute. */
        fun runFromLauncher(from: Activity, done: (Activity) -> Boolean): Activity {
            var activity = from
            val end = System.currentTimeMillis() + 60_000
            while (!done(activity) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(20)
                val next = shadowOf(activity).nextStartedActivity ?: continue
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(type, next).setup().also(started::add).get()
            }
            return activity
        }

        /** The activities the runs started, which the end of the process ends. */
        private val started = ArrayList<ActivityController<out Activity>>()

        /**
         * The host's part when the app's process ends: its activities are destroyed and what it held in memory (the
         * member's session, the home's data) is gone; what it saved stays.
         */
        fun endProcess() {
            // The replies on their way land first; then Android destroys the activities and removes their windows.
            repeat(10) { idle(); Thread.sleep(50) }
            started.reversed().forEach { c ->
                listOf(c::pause, c::stop, c::destroy).forEach { runCatching { it() } }
                runCatching { c.get().windowManager.removeViewImmediate(c.get().window.decorView) }
            }
            started.clear()
            SocketVmHolder.bindableState.userInfo = null
            SocketVmHolder.appMainCache.apply { value = null; loaded = false }
        }

        /** A guest's start of the app, which logs in on the login screen as [id] with [pw] (the app saves its auto-login). */
        fun logInOnce(id: String, pw: String) {
            val main = runFromLauncher { it is MainActivity && mainShown(it) } as MainActivity
            logIn(openLogin(main), id, pw)
            waitFor { SocketVmHolder.bindableState.userId == id }
        }

        /** Runs the app as the member [id]: logged in once on the login screen ([logInOnce]), a new start from [launch] logs in by itself, until [done]. */
        fun runAsMember(id: String, pw: String, launch: Intent, done: (Activity) -> Boolean): Activity {
            logInOnce(id, pw)
            endProcess()
            return runFromLauncher(launch, done)
        }

        fun runAsMember(id: String, pw: String, done: (Activity) -> Boolean): Activity =
            runAsMember(id, pw, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), done)

        /** The main screen with its tabs, its home loaded. */
        fun mainShown(main: MainActivity) = main.navController.currentDestination?.id == R.id.homeFragment && texts(main.window.decorView).contains("Evening talk")

        /** A guest opens the login screen: the profile tab, then its login. */
        fun openLogin(main: MainActivity): LoginSignUpFragment {
            tap(main.binding.bottomNavigation.findViewById(R.id.profileFragment))
            val login = main.getString(R.string.str_home_login)
            tap(waitFor { find(main.window.decorView) { it is TextView && it.text.toString() == login && it.isShown } })
            return waitFor { shown<LoginSignUpFragment>(main)?.takeIf { it.dialog?.isShowing == true } }
        }

        /** Types [id] and [pw] into the login screen's fields and taps its login button. */
        fun logIn(login: LoginSignUpFragment, id: String, pw: String) {
            login.requireBinding().idText.setText(id)
            login.requireBinding().passwordText.setText(pw)
            idle()
            tap(login.requireBinding().join)
        }

        /** The host's network: one with [transports], or none connected. */
        fun network(vararg transports: Int) {
            val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            val caps = ShadowNetworkCapabilities.newInstance().also { c -> transports.forEach { shadowOf(c).addTransportType(it) } }
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        }

        /** The texts of [activity] and of the dialog it shows on top, if any. */
        fun shownTexts(activity: Activity): List<String> =
            texts(activity.window.decorView) + (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::texts) ?: emptyList())

        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.replace('\u00a0', ' ')?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** Draws [view]'s window (an activity's or a dialog's decor view) as a user sees it into the PNG file [path]. */
        fun screenshot(view: View, path: String) {
            val root = view.rootView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(path).apply { parentFile?.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        /**
         * A finger's tap on [view]: a DOWN and an UP at its centre, dispatched through its window (the decor view hands it
         * to the activity's or dialog's dispatchTouchEvent), so it reaches whatever is drawn there; fails where [view] is 0 px.
         */
        fun tap(view: View) {
            assertTrue("$view is not shown", view.isShown && view.width > 0 && view.height > 0)
            val at = IntArray(2).also(view::getLocationInWindow)
            val x = at[0] + view.width / 2f
            val y = at[1] + view.height / 2f
            val down = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
                view.rootView.dispatchTouchEvent(event)
                event.recycle()
            }
            idle()
        }

        /** The first view under [view], itself included, that [match]es. */
        fun find(view: View, match: (View) -> Boolean): View? = if (match(view)) view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

        /** The fragments of the main screen's navigation host, each followed by its own. */
        fun fragments(main: MainActivity): List<Fragment> =
            main.supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer)?.childFragmentManager?.fragments.orEmpty().flatMap {
                listOf(it) + it.childFragmentManager.fragments
            }

        /** The last of [fragments] of type [T], if any. */
        inline fun <reified T : Fragment> shown(main: MainActivity): T? = fragments(main).filterIsInstance<T>().lastOrNull()

        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        /** Idles the main looper until [done] holds, 20 s at most, doing the host's [step] each round; true once it holds. */
        fun idleUntil(step: () -> Unit = {}, done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + 20_000
            while (!done()) {
                if (System.currentTimeMillis() >= end) return false
                step()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            return true
        }

        /** The first value of [what] that is neither null nor false, idling as [idleUntil] until it comes; fails if none does. */
        fun <T> waitFor(step: () -> Unit = {}, what: () -> T?): T {
            var value: T? = null
            assertTrue("timed out", idleUntil(step) { what().also { value = it }.let { it != null && it != false } })
            return value!!
        }
    }
}
