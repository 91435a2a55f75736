package kr.co.dalnoria.player.watch

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ClickOptionsBinding
import app.databinding.FormBinding
import com.amazonaws.ivs.player.Player
import kr.co.dalnoria.player.AppStartTest.Companion.Limit
import kr.co.dalnoria.player.AppStartTest.Companion.closeLoginOnceShown
import kr.co.dalnoria.player.AppStartTest.Companion.endProcess
import kr.co.dalnoria.player.AppStartTest.Companion.freshInstall
import kr.co.dalnoria.player.AppStartTest.Companion.lists
import kr.co.dalnoria.player.AppStartTest.Companion.onScreen
import kr.co.dalnoria.player.AppStartTest.Companion.scrollToAndTap
import kr.co.dalnoria.player.AppStartTest.Companion.runAsMember
import kr.co.dalnoria.player.AppStartTest.Companion.runFromLauncher
import kr.co.dalnoria.player.AppStartTest.Companion.find
import kr.co.dalnoria.player.AppStartTest.Companion.shownTexts
import kr.co.dalnoria.player.AppStartTest.Companion.tap
import kr.co.dalnoria.player.AppStartTest.Companion.texts
import kr.co.dalnoria.player.BuildConfig
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.socket.RemoteIOService
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.fragments.main.HomeFragment
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/** The watch room from the home list (J43-J49) against the server stand-in and its chat node. */
@RunWith(RobolectricTestRunner::class)
class WatchTest {
    /** J43 and J48: the room opens from the home list, plays through the IVS stand-in, connects and shows another viewer's chat. */
    @Test
    fun aLivePickedFromTheHomeListPlaysAndShowsAnotherViewersChat() = withServer {
        val watch = openRoom(runFromLauncher(done = ::homeShown) as MainActivity, "Evening talk")
        assertEquals(Player.State.PLAYING, watch.playerView!!.player.state)
        assertEquals(SizeF(1280f, 720f), watch.socketVm.videoSize)
        assertTrue(texts(watch.requireView()).contains("Evening talk"))
        assertTrue(watch.socketVm.isConnected())
        val viewer = rest("v1/member/login", "id" to "riverside", "pw" to "bj-pass-2").path("session").asText()
        val chatToken = rest("v1/live/play", "session" to viewer, "action" to "watch", "mediaCode" to "M1001").path("chatServer").path("token").asText()
        rest("v1/chat/message", "session" to viewer, "token" to chatToken, "message" to "hello from the river")
        assertTrue(idleUntil { chatTexts(watch).any { "hello from the river" in it } })
    }

    /** J43: a room opens after another is left (the video's size told by the player, not left 0×0). */
    @Test
    fun aSecondRoomOpensAfterTheFirstIsLeft() = withServer {
        val main = runFromLauncher(done = ::homeShown) as MainActivity
        val first = openRoom(main, "Evening talk")
        press(first, "End")
        assertTrue(idleUntil { !first.fanRankVisible.get() && !RemoteIOService.isRunning(main) })
        val second = openRoom(main, "Guitar covers")
        assertEquals(Player.State.PLAYING, second.playerView!!.player.state)
        assertTrue(texts(second.requireView()).contains("Guitar covers"))
    }

    /** J49: a member's chat message goes to the server and comes back over the chat connection, shown as written; an empty one is not sent. */
    @Test
    fun aMembersChatMessageComesBackIntoTheChatList() = withServer {
        val watch = openRoom(runAsMember("starfield", "bj-pass-3", ::homeShown) as MainActivity, "Evening talk")
        val edit = watch.binding.backPressDetectorEditText
        edit.setText("   ")
        press(watch, "Send")
        assertEquals("   ", edit.text.toString())
        edit.setText("good evening all <3 <b>x")
        press(watch, "Send")
        val shown = idleUntil { chatTexts(watch).any { "good evening all <3 <b>x" in it } }
        assertTrue(chatTexts(watch).toString(), shown)
        assertEquals("", edit.text.toString())
    }

    /** J48: the BJ's mute of a viewer shows in the room as a chat line and holds back that viewer's chat until it is lifted. */
    @Test
    fun aMuteFromTheBjShowsInTheRoomAndHoldsTheMutedViewersChat() = withServer {
        val watch = openRoom(runAsMember("starfield", "bj-pass-3", ::homeShown) as MainActivity, "Evening talk")
        val bj = rest("v1/member/login", "id" to "moonlight", "pw" to "bj-pass-1").path("session").asText()
        rest("v1/block/add", "session" to bj, "toUserIdx" to "1003", "type" to "mute", "mediaCode" to "M1001")
        assertTrue(idleUntil { chatTexts(watch).any { "Starfield mute on" in it } })
        // The muted viewer's chat, sent from the room's input, is held there.
        watch.binding.backPressDetectorEditText.setText("can you hear me")
        press(watch, "Send")
        assertEquals("can you hear me", watch.binding.backPressDetectorEditText.text.toString())
        rest("v1/block/cancel", "session" to bj, "toUserIdx" to "1003", "type" to "mute", "mediaCode" to "M1001")
        assertTrue(idleUntil { chatTexts(watch).any { "Starfield mute off" in it } })
        press(watch, "Send")
        assertTrue(idleUntil { chatTexts(watch).any { "can you hear me" in it } })
    }

    /** J48: a VIP's entrance and hearts show over the player; the BJ's freeze and blind come as chat lines, the BJ's alert as a message. */
    @Test
    fun theRoomShowsAVipsEntranceAndHeartsAndTheBjsFreezeBlindAndAlert() = withServer {
        val watch = openRoom(runFromLauncher(done = ::homeShown) as MainActivity, "Guitar covers")
        val vip = rest("v1/member/login", "id" to "moonlight", "pw" to "bj-pass-1").path("session").asText()
        rest("v1/live/play", "session" to vip, "action" to "watch", "mediaCode" to "M1002")
        assertTrue(idleUntil { texts(watch.requireView()).contains("Moonlight님이 입장했습니다.") })
        rest("v1/live/spon", "session" to vip, "mediaCode" to "M1002", "heart" to "10")
        assertTrue(idleUntil { watch.heartIconJob?.isActive == true && watch.binding.lottieAnimationView2.isShown })
        // The state the room had when entered gives no chat line; later changes do.
        assertTrue(idleUntil { !watch.socketVm.isNewSession })
        val bj = rest("v1/member/login", "id" to "riverside", "pw" to "bj-pass-2").path("session").asText()
        rest("v1/cast/freeze", "session" to bj, "on" to "Y")
        assertTrue(idleUntil { chatTexts(watch).contains("Riverside freeze on") })
        rest("v1/cast/blind", "session" to bj, "on" to "Y")
        assertTrue(idleUntil { chatTexts(watch).contains("Riverside blind on") })
        assertTrue(watch.socketVm.isFreezeOn && watch.binding.muted)
        rest("v1/cast/alert", "session" to bj, "message" to "Back in five minutes")
        assertTrue(idleUntil { shownTexts(watch.requireActivity()).contains("Back in five minutes") })
    }

    /** J48: the member's login on another device closes the room here with its message. */
    @Test
    fun anotherLoginOfTheMemberClosesTheRoom() = withServer {
        val main = runAsMember("starfield", "bj-pass-3", ::homeShown) as MainActivity
        val watch = openRoom(main, "Evening talk")
        val elsewhere = rest("v1/member/login", "id" to "starfield", "pw" to "bj-pass-3").path("session").asText()
        rest("v1/live/play", "session" to elsewhere, "action" to "watch", "mediaCode" to "M1001")
        assertTrue(idleUntil { shownTexts(main).contains("You logged in on another device.") })
        tap(findTexts(ShadowDialog.getLatestDialog().window!!.decorView, "확인").single())
        assertTrue(idleUntil { !watch.fanRankVisible.get() })
    }

    /** J43's gate: the locked adult room asks, past the adult notice, for its password; a wrong one is refused and asked again, the right one opens it. */
    @Test
    fun theLockedAdultRoomRefusesAWrongPasswordAndOpensWithTheRightOne() = withServer {
        val main = runAsMember("riverside", "bj-pass-2", ::homeShown) as MainActivity
        hostService(RemoteIOService::class.java)
        main.supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer)!!.childFragmentManager.fragments
            .filterIsInstance<HomeFragment>().first().requireBinding().imageView.let(::tap) // the adult filter
        assertTrue(idleUntil { scrollUntilShown(main, "Late night (members)") })
        clickText(main, "Late night (members)")
        assertTrue(idleUntil { dialogBinding<ClickOptionsBinding>() != null })
        tapShown(dialogBinding<ClickOptionsBinding>()!!.leftLayout)
        enterPassword("0000")
        assertTrue(idleUntil { shownTexts(main).contains("The room password is wrong.") })
        tap(findTexts(ShadowDialog.getLatestDialog().window!!.decorView, "확인").single())
        enterPassword("1234")
        val watch = watchOf(main).also { opened = it }
        assertTrue(idleUntil { watch.fanRankVisible.get() && watch.socketVm.isConnected() })
        assertTrue(texts(watch.requireView()).contains("Late night (members)"))
    }

    private fun enterPassword(password: String) {
        assertTrue(idleUntil { dialogBinding<FormBinding>() != null })
        tapShown(dialogBinding<FormBinding>()!!.apply { inputText.setText(password) }.sixthLayout)
    }

    /** The binding of type [T] in the dialog shown on top, its listeners bound as after the next frame. */
    private inline fun <reified T : ViewDataBinding> dialogBinding(): T? {
        val root = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: return null
        return generateSequence(listOf(root)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? T }?.also { it.executePendingBindings() }
    }

    companion object {
        /** A request to the stand-in as another client does it (form fields in, JSON out). */
        fun rest(path: String, vararg form: Pair<String, String>): JsonNode {
            val c = URL(BuildConfig.API_BASE_URL + path).openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            c.outputStream.write(form.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }.toByteArray())
            return ObjectMapper().readTree(c.inputStream)
        }

        fun chatTexts(watch: WatchFragment) = texts(watch.binding.chatRecyclerView)

        fun withServer(body: (ApiServer) -> Unit) {
            org.robolectric.shadows.ShadowLog.stream = System.out
            network(NetworkCapabilities.TRANSPORT_WIFI)
            // A new device holds no settings: the app keeps its AppPreferences for the process's life, a test sandbox
            // across tests (bound to the last test's application).
            freshInstall()
            val server = ApiServer.start(URI(BuildConfig.API_BASE_URL).port)
            try {
                body(server)
            } finally {
                // The user leaves the room (the app keeps its room in singletons across tests in one sandbox).
                opened?.takeIf { it.isAdded }?.onStop2()
                opened = null
                // The process ends: the next test starts in a new one, which holds no room.
                try { endProcess() } finally {
                    try { stopServices() } finally { server.stop() }
                }
            }
        }

        /** The device's active network goes over [transport] (Robolectric's own has none). */
        fun network(transport: Int) {
            val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) }
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        }

        fun homeShown(a: Activity) = a is MainActivity && texts(a.window.decorView).contains("Evening talk")

        fun watchOf(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.watchFragment) as WatchFragment

        /**
         * Runs the main looper a task at a time until [done] holds, at most 40 s ([Limit]), and does the host's
         * part for the app's services after each task (Robolectric runs none): a started service is
         * created and given its start command before the bind that follows reaches it.
         */
        fun idleUntil(done: () -> Boolean): Boolean {
            val looper = shadowOf(Looper.getMainLooper())
            val limit = Limit(40_000)
            var tasks = 0
            while (!done() && !limit.spent(tasks)) {
                if (looper.isIdle) {
                    ShadowSystemClock.advanceBy(Duration.ofMillis(50))
                    Thread.sleep(10)
                } else looper.runOneTask().also { tasks++ }
                hostServices()
            }
            return done()
        }

        internal var opened: WatchFragment? = null
        private val services = HashMap<String, ServiceController<out Service>>()
        private val created = HashSet<String>()

        /** Makes [cls] bindable as Android would once it is started (Robolectric binds to what is set beforehand). */
        fun hostService(cls: Class<out Service>) {
            val app = RuntimeEnvironment.getApplication()
            val c = Robolectric.buildService(cls, Intent(app, cls))
            services[cls.name] = c
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, cls), ComponentName(app, cls), c.get().onBind(Intent(app, cls)))
        }

        private fun hostServices() {
            val app = RuntimeEnvironment.getApplication()
            while (true) {
                val intent = shadowOf(app).nextStartedService ?: break
                val name = intent.component?.className ?: continue
                val c = services[name] ?: continue
                // Android's order, with no looper task between (the controller's create and start would run the posted
                // connection first): create, start, then the bind that follows the start, with the same intent.
                val first = created.add(name)
                if (first) c.get().onCreate()
                c.get().onStartCommand(intent, 0, 1)
                if (first) c.get().onBind(intent)
            }
            while (true) {
                val name = shadowOf(app).nextStoppedService?.component?.className ?: break
                if (!created.remove(name)) continue
                services.remove(name)!!.destroy()
                @Suppress("UNCHECKED_CAST")
                hostService(Class.forName(name) as Class<out Service>)
            }
        }

        fun stopServices() {
            created.forEach { services[it]?.destroy() }
            created.clear()
            services.clear()
        }

        /** Swipes each list on the screen through its items, as the user looks for [text]; true once it shows. */
        fun scrollUntilShown(activity: Activity, text: String): Boolean {
            val shown = { findTexts(activity.window.decorView, text).isNotEmpty() }
            return shown() || lists(activity.window.decorView).any { list ->
                (0 until (list.adapter?.itemCount ?: 0)).any { list.scrollToPosition(it); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); shown() }
            }
        }

        /**
         * Taps the home list's card titled [title], as the user does, and waits for the room's chat to connect; a guest first
         * closes the login screen that the app opens by itself ([closeLoginOnceShown]).
         */
        fun openRoom(main: MainActivity, title: String): WatchFragment {
            closeLoginOnceShown(main)
            hostService(RemoteIOService::class.java)
            assertTrue(idleUntil { scrollUntilShown(main, title) })
            clickText(main, title)
            val watch = watchOf(main).also { opened = it }
            assertTrue(idleUntil { watch.fanRankVisible.get() && watch.socketVm.isConnected() })
            return watch
        }

        /** Taps, as a finger does, the first shown view with [text] that is, or sits in, a clickable view, scrolled into view. */
        fun clickText(activity: Activity, text: String) {
            val target = findTexts(activity.window.decorView, text).firstOrNull { v ->
                generateSequence(v) { it.parent as? View }.any { it.hasOnClickListeners() }
            }
            assertTrue("no clickable \"$text\"", target != null)
            scrollToAndTap(target!!)
        }

        /** [id] logs in from the launcher and opens Moonlight's room "Evening talk". */
        fun room(id: String, pw: String): Pair<MainActivity, WatchFragment> {
            val main = runAsMember(id, pw) { homeShown(it) } as MainActivity
            return main to openRoom(main, "Evening talk")
        }

        /** The dialog of type [T] shown over the room, if any. */
        inline fun <reified T : Fragment> shown(main: MainActivity): T? =
            main.supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer)!!.childFragmentManager.fragments
                .filterIsInstance<T>().lastOrNull { it.isAdded && it.view != null }

        fun <T> await(find: () -> T?): T {
            assertTrue(idleUntil { find() != null })
            return find()!!
        }

        /** Taps [view] once it is laid out on the screen (a sheet's controls come a frame after it opens). */
        fun tapShown(view: View) {
            assertTrue(idleUntil { view.isShown && view.width > 0 })
            tap(view)
        }

        /** Taps the room's button that the user knows by [label] (its content description). */
        fun press(watch: WatchFragment, label: String) {
            tap(await { find(watch.binding.root) { it.contentDescription == label && it.isShown } })
        }

        fun findTexts(view: View, text: String): List<View> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOfNotNull(view.takeIf { it.text?.toString()?.replace('\u00a0', ' ') == text })
            view is ViewGroup -> (0 until view.childCount).flatMap { findTexts(view.getChildAt(it), text) }
            else -> emptyList()
        }
    }
}
