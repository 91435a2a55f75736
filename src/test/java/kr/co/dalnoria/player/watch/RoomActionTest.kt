package kr.co.dalnoria.player.watch

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import kr.co.dalnoria.player.view.fragments.message.MessageWriteDialog
import kr.co.dalnoria.player.watch.WatchTest.Companion.await
import kr.co.dalnoria.player.watch.WatchTest.Companion.chatTexts
import kr.co.dalnoria.player.watch.WatchTest.Companion.idleUntil
import kr.co.dalnoria.player.watch.WatchTest.Companion.openRoom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.DeclarationBinding
import kr.co.dalnoria.player.watch.WatchTest.Companion.tapShown
import kr.co.dalnoria.player.AppStartTest.Companion.find
import kr.co.dalnoria.player.AppStartTest.Companion.idle
import kr.co.dalnoria.player.AppStartTest.Companion.onScreen
import kr.co.dalnoria.player.AppStartTest.Companion.tap
import kr.co.dalnoria.player.AppStartTest.Companion.texts
import kr.co.dalnoria.player.AppStartTest.Companion.turn
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.fragments.watch.DeclarationDialogFragment
import kr.co.dalnoria.player.view.fragments.watch.UserDeclarationDialogFragment
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.view.fragments.watch.WatchSettingDialogFragment
import kr.co.dalnoria.player.watch.WatchTest.Companion.press
import kr.co.dalnoria.player.watch.WatchTest.Companion.rest
import kr.co.dalnoria.player.watch.WatchTest.Companion.room
import kr.co.dalnoria.player.watch.WatchTest.Companion.shown
import kr.co.dalnoria.player.watch.WatchTest.Companion.withServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J54: the viewer reports the broadcast from the watch settings; a second report of it is refused. */
@RunWith(RobolectricTestRunner::class)
class RoomActionTest {
    @Test
    fun aViewerReportsTheBroadcastOnceAndASecondReportIsRefused() = withServer {
        val (main, watch) = room("riverside", "bj-pass-2")
        press(watch, "Settings")
        tapShown(await { shown<WatchSettingDialogFragment>(main) }.binding.layoutFive)
        val cast = await { shown<DeclarationDialogFragment>(main) }
        assertTrue(shows(main, "Moonlight"))
        submitReport(main, cast, R.string.str_bad_cast, "The stream shows another channel")
        assertTrue(shows(main, "The report was received."))
        // Closing the form brings the settings back; the same broadcast reported again is refused by the stand-in's check.
        tapShown(await { shown<WatchSettingDialogFragment>(main) }.binding.layoutFive)
        assertTrue(shows(main, "You already reported this."))
    }

    /** J52: the room's bookmark button adds the BJ to the member's bookmarks and, pressed again, takes it out; its look and a message tell each. */
    @Test
    fun theRoomsBookmarkButtonAddsTheBjAndTakesItOutAgain() = withServer {
        val (main, watch) = room("riverside", "bj-pass-2")
        val session = rest("v1/member/login", "id" to "riverside", "pw" to "bj-pass-2").path("session").asText()
        val bookmarked = { rest("v1/live/bookmark", "session" to session).path("list").any { it.path("userId").asText() == "moonlight" } }
        val button = { shadowOf(watch.binding.imageView7.drawable).createdFromResId }
        assertEquals(R.drawable.watch_button_bookmark, button())
        press(watch, "Bookmark")
        assertTrue(idleUntil { bookmarked() && button() == R.drawable.watch_button_bookmark_on })
        assertTrue(shows(main, "Moonlight was bookmarked."))
        press(watch, "Bookmark")
        assertTrue(idleUntil { !bookmarked() && button() == R.drawable.watch_button_bookmark })
        assertTrue(shows(main, "The bookmark was removed."))
    }

    companion object {
        /** Another member logs in elsewhere, enters the room and writes [message]; returns the member's idx. */
        fun chatAs(id: String, pw: String, message: String): Long {
            val login = rest("v1/member/login", "id" to id, "pw" to pw)
            val session = login.path("session").asText()
            val token = rest("v1/live/play", "session" to session, "action" to "watch", "mediaCode" to "M1001").path("chatServer").path("token").asText()
            rest("v1/chat/message", "session" to session, "token" to token, "message" to message)
            return login.path("userInfo").path("idx").asLong()
        }

        /** Whether [text] shows in the activity or any open dialog (a sheet's message goes on the sheet's window). */
        fun shows(main: Activity, text: String) = idleUntil {
            (texts(main.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView) }).any { text in it }
        }

        /** Taps the chat line that shows [text], as the user taps a viewer's line. */
        fun clickChatLine(watch: WatchFragment, text: String): Boolean {
            idleUntil { clickable(watch.binding.chatRecyclerView, text) != null }
            return clickable(watch.binding.chatRecyclerView, text)?.let { tapShown(it); true } ?: false
        }

        fun clickable(view: View, text: String): View? = when {
            view.visibility != View.VISIBLE -> null
            view is TextView && text in view.text.toString().replace('\u00a0', ' ') -> generateSequence(view as View) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it), text) }
            else -> null
        }

        /** Taps the form's category, the reason [reason] in the sheet it opens, writes [comment] and taps the form's send. */
        fun submitReport(main: MainActivity, form: DeclarationDialogFragment, reason: Int, comment: String) {
            tap(await { form.binding.rootLayout.takeIf(::onScreen) })
            val label = main.getString(reason)
            tap(await { ShadowDialog.getLatestDialog()?.window?.decorView?.let { d -> find(d) { it is TextView && it.text.toString() == label && onScreen(it) } } })
            form.binding.commentInput.setText(comment)
            tap((form.binding as DeclarationBinding).mboundView8)
        }
    }
}

/** J55: a private note to another viewer from their chat line reaches their inbox. */
@RunWith(RobolectricTestRunner::class)
class ViewerActionTest {
    @Test
    fun aViewerSendsANoteToAnotherViewerFromTheirChatLine() = withServer {
        val (main, watch) = room("riverside", "bj-pass-2")
        RoomActionTest.chatAs("starfield", "bj-pass-3", "hi from starfield")
        assertTrue(RoomActionTest.clickChatLine(watch, "hi from starfield"))
        tap(await { shown<UserDeclarationDialogFragment>(main)?.binding?.fourthButton?.takeIf(::onScreen) })
        val note = await { shown<MessageWriteDialog>(main) }
        note.requireBinding().messageEdit.setText("Nice song pick")
        idle()   // the send button takes taps once the text is bound
        tap(note.requireBinding().sendBtn)
        assertTrue(idleUntil { shown<MessageWriteDialog>(main) == null })
        val session = rest("v1/member/login", "id" to "starfield", "pw" to "bj-pass-3").path("session").asText()
        assertEquals("Nice song pick", rest("v1/post/index", "session" to session, "type" to "receive").path("list")[0].path("message").asText())

    }
}

/** J57: share the room, rotate to landscape and back, and leave the room. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RoomLeaveTest {
    @Test
    fun aViewerSharesRotatesAndLeaves() = withServer {
        val (main, watch) = room("riverside", "bj-pass-2")
        press(watch, "Share")
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Evening talk", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // More lines than the turned room's chat holds, all in sight upright on a phone's screen.
        (1..8).forEach { say(watch, "line $it") }
        press(watch, "Rotate")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, main.requestedOrientation)
        turn(main, "+land")
        // The video keeps its height; the chat still has its room above the bars, its newest line in sight, and follows new ones.
        assertTrue(watch.binding.chatRecyclerView.height > 0)
        assertTrue(chatTexts(watch).toString(), chatTexts(watch).any { "line 8" in it })
        say(watch, "line 9")
        // Back in full screen turns the player upright again instead of leaving.
        press(watch, "Back")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.requestedOrientation)
        turn(main, "+port")
        assertTrue(watch.socketVm.isConnected())

        press(watch, "End")
        assertTrue(idleUntil { !watch.socketVm.isConnected() && rest("v1/chat/channel_user_count", "channel" to "room:M1001").path("count").asInt() == 0 })
        assertEquals("", watch.socketVm.roomId)
        // The next room's chat holds none of the last room's lines.
        assertTrue(chatTexts(openRoom(main, "Guitar covers")).none { "line" in it })
    }

    /** The member writes [line] in the room's chat and sees it come back. */
    private fun say(watch: WatchFragment, line: String) {
        watch.binding.backPressDetectorEditText.setText(line)
        press(watch, "Send")
        assertTrue(idleUntil { chatTexts(watch).any { line in it } })
    }
}
