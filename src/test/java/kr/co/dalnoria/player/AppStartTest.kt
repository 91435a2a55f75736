package kr.co.dalnoria.player

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.WindowManagerGlobal
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.android.internal.policy.DecorView
import com.google.firebase.FirebaseApp
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.activity.CheckActivity
import kr.co.dalnoria.player.view.activity.IntroActivity
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.dialog.BJInfoFragment
import kr.co.dalnoria.player.view.fragments.banner.BannerFragment
import kr.co.dalnoria.player.view.fragments.main.HomeFragment
import kr.co.dalnoria.player.view.fragments.webview.LoginSignUpFragment
import kr.co.dalnoria.player.watch.WatchTest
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
            freshInstall() // the login is saved on this device, which the new process reads again
            logInAs(runFromLauncher { it is MainActivity && mainShown(it) } as MainActivity, "riverside", "bj-pass-2")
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

        /** Starts the launcher activity and follows each activity it starts, until [done] or a minute ([Limit]). */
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

        /** Follows each activity that [from] starts, until [done] or a minute ([Limit]). */
        fun runFromLauncher(from: Activity, done: (Activity) -> Boolean): Activity {
            var activity = from
            val limit = Limit(60_000)
            while (!done(activity) && !limit.spent()) {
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
        val started = ArrayList<ActivityController<out Activity>>()

        /**
         * The host's part when the app's process ends: its activities are destroyed and what it held in memory (its HTTP
         * client with the session, the room's view model, the member, the home's data, whether the home has opened the login
         * screen by itself, the events the event bus keeps for later observers, its preferences, which a new process reads
         * again from their file) is gone; what it saved stays.
         */
        fun endProcess() {
            // The replies on their way land first; then Android destroys the activities and removes their windows.
            repeat(10) { idle(); Thread.sleep(50) }
            started.reversed().forEach { c ->
                listOf(c::pause, c::stop, c::destroy).forEach { runCatching { it() } }
                runCatching { c.get().windowManager.removeViewImmediate(c.get().window.decorView) }
            }
            started.clear()
            ApiClient.instance = null
            SocketVmHolder::class.java.getDeclaredField("_socketVm").apply { isAccessible = true }.set(null, null)
            SocketVmHolder.bindableState.userInfo = null
            SocketVmHolder.appMainCache.apply { value = null; loaded = false }
            SocketVmHolder.socketReady = false
            LiveEventBusCore::class.java.getDeclaredField("bus").apply { isAccessible = true }.let { (it.get(LiveEventBusCore.get()) as MutableMap<*, *>).clear() }
            Class.forName(AppPreferences::class.java.name + "\$Holder").getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }

        /**
         * On the main screen [main], [id] logs in: once whoever the saved login brought has logged out, on the login screen
         * with [pw] and auto-login ticked. Logged in, the login screen closes; the app has saved the login.
         */
        fun logInAs(main: MainActivity, id: String, pw: String) {
            if (SocketVmHolder.bindableState.userId == id) return
            if (SocketVmHolder.bindableState.userInfo != null) {
                tapProfileRow(main, main.getString(R.string.str_logout))
                waitFor { SocketVmHolder.bindableState.userInfo == null }
            }
            val login = openLogin(main)
            if (!login.formObservable.isEnabled) tap(login.requireBinding().fromText)
            logIn(login, id, pw)
            waitFor { !login.isAdded }
        }

        /**
         * Runs the app as the member [id] in a new process: a start that the saved login brought [id] in goes on as it is;
         * else, from a fresh install, [id] logs in ([logInAs]) and a new start from [launch] logs in by itself with what the
         * app saved, until [done]. The home's banner pop-up, which a member's start on the home shows until it is closed on
         * the device, is closed then ([closeBanner]) unless [keepBanner].
         */
        fun runAsMember(id: String, pw: String, launch: Intent, keepBanner: Boolean, done: (Activity) -> Boolean): Activity {
            // What ran before ends; another test's device, or one where [id] has no saved auto-login, is a fresh install.
            endProcess()
            val app = RuntimeEnvironment.getApplication()
            val saved = AppPreferences.getInstance(app)
            if (saved.prefs !== app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE) || !saved.isAutoLogin || saved.savedUserId != id) freshInstall()
            val main = runFromLauncher { it is MainActivity && mainShown(it) } as MainActivity
            val shown = if (SocketVmHolder.bindableState.userId == id && launch.extras == null) runFromLauncher(main, done) else {
                logInAs(main, id, pw)
                endProcess()
                runFromLauncher(launch, done)
            }
            val home = (shown as? MainActivity)?.navController?.currentDestination?.id == R.id.homeFragment
            if (!keepBanner && home && AppPreferences.getInstance(app).heartBanner.isEmpty()) closeBanner(shown as MainActivity)
            return shown
        }

        fun runAsMember(id: String, pw: String, launch: Intent, done: (Activity) -> Boolean) = runAsMember(id, pw, launch, false, done)

        fun runAsMember(id: String, pw: String, done: (Activity) -> Boolean): Activity =
            runAsMember(id, pw, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), done)

        /** The user closes the home's banner pop-up by its close text, once it shows. */
        fun closeBanner(main: MainActivity) {
            val banner = waitFor { fragments(main).filterIsInstance<BannerFragment>().firstOrNull { it.dialog?.isShowing == true } }
            tap(waitFor { find(banner.dialog!!.window!!.decorView) { it is TextView && it.text.toString() == main.getString(R.string.close) && it.isShown } })
            waitFor { !banner.isAdded }
        }

        /** The main screen with its tabs, its home loaded. */
        fun mainShown(main: MainActivity) = main.navController.currentDestination?.id == R.id.homeFragment && texts(main.window.decorView).contains("Evening talk")

        /**
         * A guest opens the login screen: the profile tab, then its login, unless the app opened the login screen by itself
         * (on a guest's first starts, a few seconds after the home shows).
         */
        fun openLogin(main: MainActivity): LoginSignUpFragment {
            if (shown<LoginSignUpFragment>(main)?.dialog?.isShowing != true) {
                // The home's banner pop-up, where it shows, is closed first, as a user would.
                if (fragments(main).any { it is BannerFragment && (it as BannerFragment).dialog?.isShowing == true }) closeBanner(main)
                tap(main.binding.bottomNavigation.findViewById(R.id.profileFragment))
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            }
            if (shown<LoginSignUpFragment>(main)?.dialog?.isShowing != true) {
                val login = main.getString(R.string.str_home_login)
                scrollToAndTap(waitFor { find(main.window.decorView) { it is TextView && it.text.toString() == login && it.isShown } })
            }
            return waitFor { shown<LoginSignUpFragment>(main)?.takeIf { it.dialog?.isShowing == true } }
        }

        /**
         * A guest closes the login screen that the app opens by itself on its first starts, 5 s of the app's time after the
         * home shows (on a busy machine, before the test's first taps or after them): once that time has passed, where it shows.
         */
        fun closeLoginOnceShown(main: MainActivity) {
            if (SocketVmHolder.bindableState.isLoggedIn) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            closeLogin(main)
        }

        /** Closes the login screen by its back control, if it shows. */
        fun closeLogin(main: MainActivity) {
            val login = shown<LoginSignUpFragment>(main)?.takeIf { it.dialog?.isShowing == true } ?: return
            tap(login.requireBinding().loginBackBt)
            waitFor { !login.isAdded }
        }

        /**
         * Opens the BJ [nick]'s card as a user does on the home: by the BJ line of the BJ's row in the popular lives, or, for
         * a BJ not on air, by the BJ's row in the BJ ranking.
         */
        fun openBjCard(main: MainActivity, nick: String): BJInfoFragment {
            val home = waitFor { shown<HomeFragment>(main)?.takeIf { it.view != null } }.requireBinding()
            val line = { (WatchTest.findTexts(home.rvPopular, nick) + WatchTest.findTexts(home.rvBjRank, nick)).firstOrNull() }
            scrollToAndTap(waitFor { line() ?: line.takeIf { WatchTest.scrollUntilShown(main, nick) }?.invoke() })
            return waitFor { shown<BJInfoFragment>(main)?.takeIf { it.view?.let(::texts).orEmpty().contains(nick) } }
        }

        /** A fresh install: a new process ([endProcess]: no member, no preferences read yet) and no saved preferences (the app's statics outlive a test). */
        fun freshInstall() {
            endProcess()
            val app = RuntimeEnvironment.getApplication()
            app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit().clear().commit()
        }

        /**
         * Opens the profile tab and taps its row that shows [text]; a guest first closes the login screen that the app
         * opens by itself (see [openLogin]).
         */
        fun tapProfileRow(main: MainActivity, text: String) {
            closeLogin(main)
            tap(main.binding.bottomNavigation.findViewById(R.id.profileFragment))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            closeLogin(main)
            scrollToAndTap(waitFor { find(main.window.decorView) { it is TextView && it.text.toString() == text && it.isShown } })
        }

        /** A finger scrolls [view]'s list until [view] shows, then taps it. */
        fun scrollToAndTap(view: View) {
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            idle()
            tap(view)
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

        /**
         * Whether no window (a progress spinner, a sheet) is left showing over the screen, once the member has declined, as a
         * user does, the app's one-time prompt to verify as an adult that a member who is not one gets after a login.
         */
        fun noWindowLeft(): Boolean {
            val app = RuntimeEnvironment.getApplication()
            ShadowDialog.getShownDialogs().filter { it.isShowing && texts(it.window!!.decorView).contains(app.getString(R.string.adult_message)) }
                .forEach { d -> tap(find(d.window!!.decorView) { it is TextView && it.text.toString() == app.getString(R.string.str_cancel) }!!) }
            return ShadowDialog.getShownDialogs().none { it.isShowing }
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

        /** The words a user sees on the control [view]: the texts drawn within its bounds, its own or laid over it. */
        fun wordsOn(view: View): List<String> {
            val box = Rect().also { view.getGlobalVisibleRect(it) }
            fun under(v: View): List<TextView> = listOfNotNull(v as? TextView) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { under(g.getChildAt(it)) } } ?: emptyList())
            return under(view.rootView).filter { it.isShown && Rect().also(it::getGlobalVisibleRect).let(box::contains) }.map { it.text.toString() }
        }

        /** The host turns the device as the app asked: the qualifiers change and the activity, which handles the change itself, is told. */
        fun turn(main: Activity, qualifiers: String) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            started.last { it.get() === main }.configurationChange(RuntimeEnvironment.getApplication().resources.configuration)
            idle()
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
         * to the activity's or dialog's dispatchTouchEvent), so it reaches whatever is drawn there; fails where [view] is 0 px,
         * where its centre is off its window's visible part, or where another window (a dialog, a pop-up) takes the touch.
         */
        fun tap(view: View) {
            assertTrue("$view is not shown", view.isShown && view.width > 0 && view.height > 0)
            assertTrue("$view's centre is off its window", onScreen(view))
            assertTopWindow(view)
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

        /**
         * A finger's drag on [view]: DOWN at the centre of its part on screen, MOVEs [dy] px down (up where negative) a
         * frame apart, UP, dispatched through its window as [tap] does (a sheet dragged up, a list scrolled).
         */
        fun drag(view: View, dy: Int) {
            val seen = Rect()
            assertTrue("$view is not shown", view.isShown && view.getGlobalVisibleRect(seen))
            val x = seen.exactCenterX()
            val y = seen.exactCenterY()
            val down = SystemClock.uptimeMillis()
            for (step in 0..11) {
                val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
                val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y + dy * minOf(step, 10) / 10f, 0)
                view.rootView.dispatchTouchEvent(event)
                event.recycle()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            }
            idle()
        }

        /**
         * Fails unless [view]'s window is the one a touch at its centre reaches: the windows added later (of activities not
         * finishing) lie above it, and one that is shown and touchable takes the touch where it covers the point or, being
         * touch-modal (a dialog), anywhere.
         */
        fun assertTopWindow(view: View) {
            val at = IntArray(2).also(view::getLocationOnScreen)
            val x = at[0] + view.width / 2
            val y = at[1] + view.height / 2
            val shown = WindowManagerGlobal.getInstance().windowViews.filter { w ->
                val window = (w as? DecorView)?.let { DecorView::class.java.getDeclaredField("mWindow").apply { isAccessible = true }.get(it) as Window }
                val owner = generateSequence(window?.context ?: w.context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } as Activity?
                w.visibility == View.VISIBLE && w.isAttachedToWindow && owner?.let { it.isFinishing || it.isDestroyed } != true
            }
            // A window lies above those added before it, a dialog above its own activity's window all the same (one shown as
            // the activity is created comes before it), and a system window above the app's.
            val params = { w: View -> w.layoutParams as? WindowManager.LayoutParams }
            val windows = shown.withIndex().sortedBy { (i, w) ->
                val p = params(w)
                val base = shown.indexOfFirst { b -> p?.token != null && params(b)?.token == p.token && params(b)?.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION }
                val at = if (base < 0 || p?.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) i.toDouble() else maxOf(i.toDouble(), base + 0.5)
                if ((p?.type ?: 0) >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW) at + shown.size else at
            }.map { it.value }
            val above = windows.drop(windows.indexOf(view.rootView) + 1)
            val top = above.lastOrNull { w ->
                val flags = params(w)?.flags ?: 0
                val frame = IntArray(2).also(w::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + w.width, it[1] + w.height) }
                flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0 && (frame.contains(x, y) ||
                    flags and (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0)
            }
            assertTrue("$view's window is not shown", view.rootView in windows)
            assertTrue("$view is covered by the window of ${top?.let { texts(it).take(3) }}", top == null)
        }

        /** Whether [view]'s centre lies in its window's visible area, where a finger can reach it. */
        fun onScreen(view: View): Boolean {
            val seen = Rect()
            val at = IntArray(2).also(view::getLocationInWindow)
            return view.isShown && view.getGlobalVisibleRect(seen) && seen.contains(at[0] + view.width / 2, at[1] + view.height / 2)
        }

        /** The first view under [view], itself included, that [match]es. */
        fun find(view: View, match: (View) -> Boolean): View? = if (match(view)) view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

        /** The lists under [view], itself included, and the lists inside them. */
        fun lists(view: View): List<RecyclerView> =
            listOfNotNull(view as? RecyclerView) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())

        /** The fragments of the main screen's navigation host, each followed by its own. */
        fun fragments(main: MainActivity): List<Fragment> =
            main.supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer)?.childFragmentManager?.fragments.orEmpty().flatMap {
                listOf(it) + it.childFragmentManager.fragments
            }

        /** The last of [fragments] of type [T], if any. */
        inline fun <reified T : Fragment> shown(main: MainActivity): T? = fragments(main).filterIsInstance<T>().lastOrNull()

        /**
         * Runs the main looper 300 ms on, a task at a time with the host's part for started services after each (as
         * [WatchTest.idleUntil] does), so a room that a tap opens gets its chat service before the bind reaches it.
         */
        fun idle() {
            val until = SystemClock.uptimeMillis() + 300
            WatchTest.idleUntil { SystemClock.uptimeMillis() >= until && shadowOf(Looper.getMainLooper()).isIdle }
        }

        /** Idles the main looper until [done] holds, 20 s at most ([Limit]), doing the host's [step] each round; true once it holds. */
        fun idleUntil(step: () -> Unit = {}, done: () -> Boolean): Boolean {
            val limit = Limit(20_000)
            while (!done()) {
                if (limit.spent()) return false
                step()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            return true
        }

        /**
         * A wait's limit that a busy machine meets as a quiet one does: it is spent once [ms] of the app's time (the main
         * looper's simulated clock, which moves only as the looper is run) and [ms] of the wall clock (for the replies of
         * the server's threads) have passed, or, where the app's time stands still, a million of the looper's tasks have run.
         */
        class Limit(private val ms: Long) {
            private val app = SystemClock.uptimeMillis()
            private val wall = System.currentTimeMillis()
            fun spent(tasks: Int = 0) = System.currentTimeMillis() - wall >= ms && (SystemClock.uptimeMillis() - app >= ms || tasks >= 1_000_000)
        }

        /** The first value of [what] that is neither null nor false, idling as [idleUntil] until it comes; fails if none does. */
        fun <T> waitFor(step: () -> Unit = {}, what: () -> T?): T {
            var value: T? = null
            assertTrue("timed out", idleUntil(step) { what().also { value = it }.let { it != null && it != false } })
            return value!!
        }
    }
}
