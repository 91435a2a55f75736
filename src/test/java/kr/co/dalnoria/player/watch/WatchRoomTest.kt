package kr.co.dalnoria.player.watch

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.amazonaws.ivs.player.Player
import kr.co.dalnoria.player.AppStartTest
import kr.co.dalnoria.player.AppStartTest.Companion.runFromLauncher
import kr.co.dalnoria.player.AppStartTest.Companion.shownTexts
import kr.co.dalnoria.player.AppStartTest.Companion.texts
import kr.co.dalnoria.player.watch.WatchTest.Companion.tapShown
import kr.co.dalnoria.player.AppStartTest.Companion.tap
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.socket.RemoteIOService
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.fragments.network.NetworkFragment
import kr.co.dalnoria.player.view.fragments.watch.FontSizeDialogFragment
import kr.co.dalnoria.player.view.fragments.watch.QualitySettingDialogFragment
import kr.co.dalnoria.player.view.fragments.watch.TransparencyDialogFragment
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.view.fragments.watch.WatchSettingDialogFragment
import kr.co.dalnoria.player.vm.SocketVm
import kr.co.dalnoria.player.watch.WatchTest.Companion.await
import kr.co.dalnoria.player.watch.WatchTest.Companion.chatTexts
import kr.co.dalnoria.player.watch.WatchTest.Companion.findTexts
import kr.co.dalnoria.player.watch.WatchTest.Companion.homeShown
import kr.co.dalnoria.player.watch.WatchTest.Companion.idleUntil
import kr.co.dalnoria.player.watch.WatchTest.Companion.network
import kr.co.dalnoria.player.watch.WatchTest.Companion.openRoom
import kr.co.dalnoria.player.watch.WatchTest.Companion.press
import kr.co.dalnoria.player.watch.WatchTest.Companion.shown
import kr.co.dalnoria.player.watch.WatchTest.Companion.rest
import kr.co.dalnoria.player.watch.WatchTest.Companion.withServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The watch room's own jobs (J44-J47), in the room opened as WatchTest opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class WatchRoomTest {
    /** J47: back shrinks the playing room to the mini player, which drags and (J46's rule) stays out of picture-in-picture on the home key; a tap restores it. */
    @Test
    fun backShrinksTheRoomToAMiniPlayerThatDragsAndATapRestores() = withServer {
        val main = runFromLauncher(done = ::homeShown) as MainActivity
        val watch = openRoom(main, "Evening talk")
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        val frame = main.binding.frameLayout.layoutParams as ConstraintLayout.LayoutParams
        assertTrue(watch.chatVisible.get() && watch.fanRankVisible.get())
        assertTrue(frame.width == 550 || frame.height == 550)
        assertEquals(Player.State.PLAYING, watch.playerView!!.player.state)
        val left = frame.leftMargin
        touch(watch.binding.playerContainer, 100f to 100f, 60f to 0f)
        assertEquals(left + 60, frame.leftMargin)
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
        idle()
        assertFalse(main.isInPictureInPictureMode)
        touch(watch.binding.playerContainer, 50f to 50f)
        idle()
        assertFalse(watch.chatVisible.get())
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, frame.width)
    }

    /** J45: the settings sheet's quality row plays the 720p entry (HLS on media3) in place of the IVS stream, and keeps the choice. */
    @Test
    fun theQualityRowSwitchesTheRoomToTheChosenEntry() = withServer {
        val main = runFromLauncher(done = ::homeShown) as MainActivity
        val watch = openRoom(main, "Evening talk")
        settingsRow(main, watch) { it.layoutThree }
        val sheet = await { shown<QualitySettingDialogFragment>(main) }
        idleUntil { findTexts(sheet.requireView(), "720p").isNotEmpty() }
        tapShown(findTexts(sheet.requireView(), "720p").first())
        assertTrue(idleUntil { watch.binding.media3PlayerView.player != null })
        assertEquals("720p", socketVm().currentPlayInfo?.name)
        assertEquals(Player.State.READY, watch.playerView!!.player.state)
        assertEquals("720p", AppPreferences.getInstance(main).videoQualityByName)
    }

    /** J45: the font size and transparency sliders restyle the chat rows; the sound row flips the effects, the ratio row the video ratio. */
    @Test
    fun theSettingsSheetRestylesTheChatRowsAndFlipsSoundAndRatio() = withServer {
        val main = runFromLauncher(done = ::homeShown) as MainActivity
        val watch = openRoom(main, "Evening talk")
        val viewer = rest("v1/member/login", "id" to "riverside", "pw" to "bj-pass-2").path("session").asText()
        val chatToken = rest("v1/live/play", "session" to viewer, "action" to "watch", "mediaCode" to "M1001").path("chatServer").path("token").asText()
        rest("v1/chat/message", "session" to viewer, "token" to chatToken, "message" to "size me")
        assertTrue(idleUntil { chatTexts(watch).any { "size me" in it } })
        val row = { chatRow(watch, "size me") }
        val alpha = row().background?.alpha
        settingsRow(main, watch) { it.layoutTwo }
        await { shown<FontSizeDialogFragment>(main) }.binding.volumeSlider.value = 20f
        idle()
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, main.resources.displayMetrics), row().textSize)
        tapShown((await { shown<FontSizeDialogFragment>(main) }.binding as app.databinding.FontSizeBinding).mboundView0)
        idle()
        tapShown(await { shown<WatchSettingDialogFragment>(main) }.binding.layoutOne)
        idle()
        await { shown<TransparencyDialogFragment>(main) }.binding.volumeSlider.value = 80f
        idle()
        assertNotEquals(alpha, row().background?.alpha)
        val sound = AppPreferences.getInstance(main).isSoundEffect
        tapShown((await { shown<TransparencyDialogFragment>(main) }.binding as app.databinding.TransparencyBinding).mboundView1)
        idle()
        tapShown((await { shown<WatchSettingDialogFragment>(main) }.binding as app.databinding.VideoInfoBinding).containerLayout)
        assertEquals(!sound, AppPreferences.getInstance(main).isSoundEffect)
        val ratio = socketVm().videoSizeRatio
        tapShown(await { shown<WatchSettingDialogFragment>(main) }.binding.layoutFour)
        assertNotEquals(ratio, socketVm().videoSizeRatio)
    }

    /**
     * J44: a stream that fails at the room's entry shows the room's notice until the retry (v1/live/url) plays it; the
     * BJ's pause stops the player and shows the notice with the BJ's message, and the resume plays it again; the room's
     * end is told and, confirmed, closes the room.
     */
    @Test
    fun aFailedStreamOrAPausedCastShowsTheNoticeUntilItPlaysAgainAndTheRoomsEndClosesIt() = withServer { server ->
        val main = runFromLauncher(done = ::homeShown) as MainActivity
        // The stream fails: the stand-in's playlist answers an error to the room's first load, until it is back.
        server.streamDown = true
        val watch = openRoom(main, "Evening talk")
        val player = watch.playerView!!.player
        val notPlayable = main.getString(R.string.video_not_playable)
        assertTrue(idleUntil { notPlayable in shownTexts(main) })
        assertFalse(player.state == Player.State.PLAYING)
        server.streamDown = false
        assertTrue(idleUntil { player.state == Player.State.PLAYING && shownTexts(main).none { notPlayable in it } })
        val bj = rest("v1/member/login", "id" to "moonlight", "pw" to "bj-pass-1").path("session").asText()
        rest("v1/cast/pause", "session" to bj, "message" to "Back in five minutes")
        assertTrue(idleUntil { "$notPlayable\nBack in five minutes" in shownTexts(main) })
        assertFalse(player.state == Player.State.PLAYING)
        rest("v1/cast/resume", "session" to bj)
        assertTrue(idleUntil { player.state == Player.State.PLAYING && shownTexts(main).none { notPlayable in it } })
        rest("v1/cast/end", "session" to bj)
        assertTrue(idleUntil { shownTexts(main).contains("The broadcast has ended.") })
        assertFalse(player.state == Player.State.PLAYING)
        tapShown(findTexts(ShadowDialog.getLatestDialog().window!!.decorView, "확인").first())
        assertTrue(idleUntil { !watch.fanRankVisible.get() })
    }

    /**
     * J44's network rule: on mobile data without the viewer's consent the player stops and the network screen asks
     * for it, and its consent plays the room on; with no network the screen says so, and closes and plays the room
     * again when the network is back.
     */
    @Test
    fun theNetworkScreenTakesTheConsentToMobileDataAndClosesWhenTheNetworkIsBack() = withServer {
        val main = runFromLauncher(done = ::homeShown) as MainActivity
        val watch = openRoom(main, "Evening talk")
        val player = watch.playerView!!.player
        network(NetworkCapabilities.TRANSPORT_CELLULAR)
        val consent = await { shown<NetworkFragment>(main) }
        assertTrue(idleUntil { texts(consent.requireView()) == listOf(main.getString(R.string.use_mobile_data), main.getString(R.string.block_off)) })
        assertFalse(player.state == Player.State.PLAYING)
        tapShown(findTexts(consent.requireView(), main.getString(R.string.block_off)).first())
        assertTrue(idleUntil { shown<NetworkFragment>(main) == null && player.state == Player.State.PLAYING })
        AppStartTest.network()
        val lost = await { shown<NetworkFragment>(main) }
        assertTrue(idleUntil { main.getString(R.string.retry_disabled_network) in texts(lost.requireView()) })
        assertFalse(player.state == Player.State.PLAYING)
        network(NetworkCapabilities.TRANSPORT_WIFI)
        // The system's part: it tells the callbacks registered for the default network that one is available.
        val cm = main.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).networkCallbacks.toList().forEach { it.onAvailable(cm.activeNetwork!!) }
        assertTrue(idleUntil { shown<NetworkFragment>(main) == null && player.state == Player.State.PLAYING && watch.viewType.get() == null })
    }

    /** J46: the home key hands the room to picture-in-picture with its media notification; its pause / play actions and the notification's close reach RemoteIOService. */
    @Test
    fun theHomeKeyGoesToPictureInPictureWhoseActionsPauseAndPlayAndCloseTheRoom() = withServer {
        val main = runFromLauncher(done = ::homeShown) as MainActivity
        val watch = openRoom(main, "Evening talk")
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
        idle()
        assertTrue(main.isInPictureInPictureMode)
        main.onPictureInPictureModeChanged(true, main.resources.configuration)   // the system's part
        assertEquals("Pause", main.pipTitle)
        val player = watch.playerView!!.player
        app.startService(Intent(app, RemoteIOService::class.java).setAction("ACTION_PAUSE"))
        assertTrue(idleUntil { player.state != Player.State.PLAYING && main.pipTitle == "Play" })
        app.startService(Intent(app, RemoteIOService::class.java).setAction("ACTION_PLAY"))
        assertTrue(idleUntil { player.state == Player.State.PLAYING && main.pipTitle == "Pause" })
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        assertTrue(idleUntil { notifications.getNotification(2) != null })
        notifications.getNotification(2).actions[0].actionIntent.send()
        assertTrue(idleUntil { !watch.fanRankVisible.get() })
    }

    /** J46: back from picture-in-picture, the media notification goes and the room plays on. */
    @Test
    fun leavingPictureInPictureTakesTheMediaNotificationAway() = withServer {
        val main = runFromLauncher(done = ::homeShown) as MainActivity
        val watch = openRoom(main, "Evening talk")
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
        idle()
        main.onPictureInPictureModeChanged(true, main.resources.configuration)   // the system's part
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        assertTrue(idleUntil { notifications.getNotification(2) != null })
        main.onPictureInPictureModeChanged(false, main.resources.configuration)
        assertTrue(idleUntil { notifications.getNotification(2) == null })
        assertEquals(Player.State.PLAYING, watch.playerView!!.player.state)
    }

    private fun socketVm() = SocketVmHolder.socketVm

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** The dialog of type [T] shown over the nav host. */
    /** Opens the room's settings sheet (its settings button's call) and clicks the row [row] picks. */
    private fun settingsRow(main: MainActivity, watch: WatchFragment, row: (app.databinding.WatchInfoBinding) -> View) {
        press(watch, "Settings")
        idle()
        tapShown(row(await { shown<WatchSettingDialogFragment>(main) }.binding))
        idle()
    }

    private fun chatRow(watch: WatchFragment, text: String): TextView =
        (0 until watch.binding.chatRecyclerView.childCount).map { watch.binding.chatRecyclerView.getChildAt(it) }
            .flatMap { allTexts(it) }.first { text in it.text.toString().replace('\u00a0', ' ') }

    private fun allTexts(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { allTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** A finger down at [from], moved by each of [moves], and lifted, on [view]. */
    private fun touch(view: View, from: Pair<Float, Float>, vararg moves: Pair<Float, Float>) {
        val t = SystemClock.uptimeMillis()
        var (x, y) = from
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        moves.forEach { (dx, dy) ->
            x += dx; y += dy
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0))
    }
}
