/*
 * Tests private messages through the app's screens while a second member acts on the server
 * directly over HTTP, through the helpers at the end of the file. Each test logs in with
 * openMessages, which goes through openProfile to the profile's message entry and returns the
 * activity together with the message pager. page and row then wait for a pager page, tagged f plus
 * its position, and for the inbox's first bound row. The top-level helpers Member, member, post,
 * openProfile and tapText are also used by the my-page and history tests.
 */
package kr.co.dalnoria.player.message

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.databinding.MessageConfigBinding2
import app.databinding.MessageItemBinding2
import app.databinding.MessageItemBinding4
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.AppStartTest.Companion.scrollToAndTap
import kr.co.dalnoria.player.AppStartTest.Companion.find
import kr.co.dalnoria.player.AppStartTest.Companion.idle
import kr.co.dalnoria.player.AppStartTest.Companion.onScreen
import kr.co.dalnoria.player.AppStartTest.Companion.runAsMember
import kr.co.dalnoria.player.AppStartTest.Companion.shown
import kr.co.dalnoria.player.AppStartTest.Companion.tap
import kr.co.dalnoria.player.AppStartTest.Companion.texts
import kr.co.dalnoria.player.AppStartTest.Companion.waitFor
import kr.co.dalnoria.player.AppStartTest.Companion.wordsOn
import kr.co.dalnoria.player.AppStartTest.Companion.withServer
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.adapter.BlockListAdapter
import kr.co.dalnoria.player.view.adapter.MessageAdapter
import kr.co.dalnoria.player.view.fragments.main.ProfileFragment
import kr.co.dalnoria.player.view.fragments.message.MessageBlockFragment
import kr.co.dalnoria.player.view.fragments.message.MessageConfigFragment
import kr.co.dalnoria.player.view.fragments.message.MessageDetailFragment
import kr.co.dalnoria.player.view.fragments.message.MessageFragment
import kr.co.dalnoria.player.view.fragments.message.MessagePagerFragment
import kr.co.dalnoria.player.view.fragments.message.MessageWriteDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.ApiServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/** Private messages (J25-J28) in the app from its launcher, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MessageTest {
    @Test
    fun aReceivedMessageIsReadKeptAndDeleted() = withServer { server ->
        member(server, "riverside", "bj-pass-2").call("v1/post/send_message", "userId" to "moonlight", "message" to "See you at nine")
        // riverside sends the message through the server before the app opens, so the inbox shows
        // it on its first load.
        val (main, pager) = openMessages("moonlight", "bj-pass-1")
        val inbox = page<MessageFragment>(pager, 0)
        waitFor { texts(inbox.requireView()).contains("See you at nine") }

        // Opening the row is the step that the unread count on the server is checked against just
        // below.
        tap(row(inbox).rootLayout)
        val detail = waitFor { shown<MessageDetailFragment>(main) }
        waitFor { texts(detail.dialog!!.window!!.decorView).contains("See you at nine") }
        assertTrue(wordsOn((detail.requireBinding() as MessageItemBinding2).replyLayout).contains(main.getString(R.string.str_reply)))
        // A separate login reads the server's postCountReadN, so the zero reflects the server's
        // state and not the app's.
        assertEquals(0, member(server, "moonlight", "bj-pass-1").call("v1/member/info")["userInfo"]["postCountReadN"].asInt())
        main.onBackPressedDispatcher.onBackPressed()
        idle()

        // The keep pin turns with each tap (a second apart, as the control takes one a second), also on a row that loaded as kept.
        val me = member(server, "moonlight", "bj-pass-1")
        // Each call taps the pin once and then waits until both the pin drawable and the server's
        // kept-list size match on. Calling it with true, false, true covers turning the pin on,
        // off and on again.
        val keep = { on: Boolean ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            tap(row(inbox).infoView)
            waitFor {
                // createdFromResId is the resource the drawable was made from, which is how the
                // selected pin is told apart from the normal one.
                shadowOf(row(inbox).statusView.drawable).createdFromResId == (if (on) R.drawable.ic_item_pin_selected else R.drawable.ic_item_pin_normal) &&
                    me.call("v1/post/index", "keepYN" to "Y")["list"].size() == (if (on) 1 else 0)
            }
        }
        keep(true)
        keep(false)
        keep(true)
        assertTrue(wordsOn(inbox.requireBinding().checkLayout).contains(main.getString(R.string.str_keep_only)))
        tap(inbox.requireBinding().checkLayout)
        // With keep-only ticked, the list holds the one kept message, and keep(false) then checks
        // that the pin also turns on a row that loaded as kept.
        waitFor { inbox.requireBinding().keepOnly == true && inbox.adapter.itemCount == 1 }
        keep(false)

        // Select-all followed by the right button deletes every row, but only after the dialog's
        // 확인 is tapped.
        tap(inbox.requireBinding().allSelectButton)
        assertTrue(wordsOn(inbox.requireBinding().rightButtonLayout).contains(main.getString(R.string.str_delete)))
        tap(inbox.requireBinding().rightButtonLayout)
        tapText("확인")
        waitFor { inbox.adapter.itemCount == 0 }
        waitFor { "Deleted." in texts(main.window.decorView) }
        // The inbox view no longer holds the text once the deleted row is gone.
        assertFalse(texts(inbox.requireView()).contains("See you at nine"))
    }

    @Test
    fun aMessageSentShowsInTheSentListAndTheOtherMembersInbox() = withServer { server ->
        val (main, pager) = openMessages("moonlight", "bj-pass-1")
        // The write dialog closing after the send tap is the sign that the send went through.
        val write = write(main, pager, "riverside", "Hello from the moon")
        tap(write.requireBinding().sendBtn)
        waitFor { shown<MessageWriteDialog>(main) == null }

        // Tab 1 is the sent list, and page waits for the fragment tagged f1 and for its view.
        tap(pager.requireBinding().tabs.getTabAt(1)!!.view)
        val sent = page<MessageFragment>(pager, 1)
        waitFor { texts(sent.requireView()).contains("Hello from the moon") }
        // riverside's own inbox, read over HTTP, shows the message arrived on the other side.
        val inbox = member(server, "riverside", "bj-pass-2").call("v1/post/index", "type" to "receive")["list"]
        assertEquals("Hello from the moon", inbox[0]["message"].asText())
    }

    @Test
    fun anEmptyMessageIsNotSentAndABlockedSendersMessageDoesNotArrive() = withServer { server ->
        member(server, "riverside", "bj-pass-2").call("v1/post/send_message", "userId" to "moonlight", "message" to "First note")
        val (main, pager) = openMessages("moonlight", "bj-pass-1")
        // With empty text, the dialog stays open after the send tap and nothing reaches
        // riverside's received list.
        val write = write(main, pager, "riverside", "")
        tap(write.requireBinding().sendBtn)
        idle()
        assertTrue(shown<MessageWriteDialog>(main) != null)
        assertEquals(0, member(server, "riverside", "bj-pass-2").call("v1/post/index", "type" to "receive")["list"].size())
        main.onBackPressedDispatcher.onBackPressed()
        idle()

        val inbox = page<MessageFragment>(pager, 0)
        waitFor { inbox.adapter.itemCount == 1 }
        // Select-all followed by the left button blocks the sender of each selected row, here
        // riverside.
        tap(inbox.requireBinding().allSelectButton)
        assertTrue(wordsOn(inbox.requireBinding().leftButtonLayout).contains(main.getString(R.string.str_block)))
        tap(inbox.requireBinding().leftButtonLayout)
        tapText("확인")
        waitFor { "Blocked." in texts(main.window.decorView) }
        // A send after the block is answered with result false, and moonlight still has only the
        // first note.
        val refused = member(server, "riverside", "bj-pass-2").call("v1/post/send_message", "userId" to "moonlight", "message" to "Second note")
        waitFor { refused["result"].asBoolean().not() }
        assertEquals(1, member(server, "moonlight", "bj-pass-1").call("v1/post/index", "type" to "receive")["list"].size())
    }

    @Test
    fun theReceptionSettingLimitsWhoMaySend() = withServer { server ->
        val (main, pager) = openMessages("moonlight", "bj-pass-1")
        assertTrue(wordsOn(page<MessageFragment>(pager, 0).requireBinding().receiveLayout).contains(main.getString(R.string.str_message_reception)))
        // On the reception sheet, the image view turns the limit on and the container opens the
        // level picker.
        tap(page<MessageFragment>(pager, 0).requireBinding().receiveLayout)
        val config = waitFor { shown<MessageConfigFragment>(main) }
        idle()
        tap((config.requireBinding() as MessageConfigBinding2).imageView)
        assertEquals(main.getString(R.string.str_message_limit_level), config.requireBinding().firstLabel.hint.toString())
        tap(config.requireBinding().container)
        tapText("Fan level 1")
        // The sheet names the level chosen.
        waitFor { config.requireBinding().firstLabel.text.toString() == "Fan level 1" }
        val moon = member(server, "moonlight", "bj-pass-1")
        // Choosing Fan level 1 is saved on the server as limitYN Y with limitLevel 1.
        waitFor { moon.call("v1/post/config", "action" to "get").let { it["limitYN"].asText() == "Y" && it["limitLevel"].asInt() == 1 } }
        val refused = member(server, "riverside", "bj-pass-2").call("v1/post/send_message", "userId" to "moonlight", "message" to "Hi")
        // A sender below that level is refused with the error code limitLevel.
        assertEquals("limitLevel", refused["errorData"]["code"].asText())
    }

    @Test
    fun aBlockedSenderShowsInTheBlockListAndCanBeUnblocked() = withServer { server ->
        val viewer = Member(server, post(server, "v1/member/join", listOf("id" to "stargazer", "pw" to "star-pass", "pwRe" to "star-pass", "nick" to "Stargazer", "recaptcha" to "t-stargazer"))["session"].asText())
        viewer.call("v1/post/block", "toUserId[]" to "riverside")
        val (main, pager) = openMessages("stargazer", "star-pass")
        // The block tab of the pager on screen, once it lists the blocked member.
        val blockTab = waitFor { pager.requireBinding().tabs.getTabAt(2) }
        assertEquals(main.getString(R.string.str_block_list), blockTab.text.toString())
        tap(blockTab.view)
        // The block tab counts the one blocked member and lists the member's row, whose check box selects it.
        val blocked = waitFor { (pager.childFragmentManager.findFragmentByTag("f2") as? MessageBlockFragment)?.takeIf { f -> f.view != null && f.requireBinding().count == "1" } }
        val list = blocked.requireBinding().recyclerView
        // The row is the one whose on-screen text reads Riverside, and its view holder gives the
        // binding whose itemRoot selects it.
        val row = waitFor { find(list) { it is TextView && it.text.toString() == "Riverside" && onScreen(it) }?.let { (list.findContainingViewHolder(it) as BlockListAdapter.BlockViewHolder).binding } }
        // 차단 해제 shows only once a row is selected.
        assertFalse(blocked.requireBinding().bottomLayout.isShown)
        assertTrue(wordsOn(blocked.requireBinding().footerLayout).contains(main.getString(R.string.str_all_select)))
        tap(row.itemRoot)
        assertTrue(wordsOn(blocked.requireBinding().bottomLayout).contains(main.getString(R.string.block_off)))
        tap(blocked.requireBinding().bottomLayout)
        tapText("확인")
        // The server's postban list empties, and the next send from riverside succeeds.
        waitFor { viewer.call("v1/block/index", "type" to "postban")["list"].size() == 0 }
        waitFor { "Unblocked." in texts(main.window.decorView) }
        assertTrue(member(server, "riverside", "bj-pass-2").call("v1/post/send_message", "userId" to "stargazer", "message" to "Hi again")["result"].asBoolean())
    }

    /**
     * Logs in from the launcher, scrolls the profile to its message entry and taps it, then
     * returns the pager once it is shown so tests can reach its tabs and pages.
     */
    private fun openMessages(id: String, pw: String): Pair<MainActivity, MessagePagerFragment> {
        val main = openProfile(id, pw)
        scrollToAndTap(shown<ProfileFragment>(main)!!.requireBinding().postLayout)
        return main to waitFor { shown<MessagePagerFragment>(main) }
    }

    /**
     * Opens the write dialog from the inbox page's action image and fills the recipient and the
     * text; the idle calls let the dialog finish showing before and after the fields are set.
     */
    private fun write(main: MainActivity, pager: MessagePagerFragment, to: String, text: String): MessageWriteDialog {
        tap(page<MessageFragment>(pager, 0).requireBinding().actionImage)
        val write = waitFor { shown<MessageWriteDialog>(main) }
        idle()
        write.requireBinding().replyEdit.setText(to)
        write.requireBinding().messageEdit.setText(text)
        idle()
        return write
    }

    /**
     * Waits first for the fragment tagged f plus the position and then for its view, because the
     * fragment can be found before its view exists; reified T lets the cast name the page's type.
     */
    private inline fun <reified T : Fragment> page(pager: MessagePagerFragment, position: Int): T {
        val page = waitFor { pager.childFragmentManager.findFragmentByTag("f$position") as? T }
        waitFor { page.view }
        return page
    }

    /**
     * The first row of the list, as MessageItemBinding4; the safe casts give null until the list
     * has bound such a row.
     */
    private fun row(list: MessageFragment): MessageItemBinding4 =
        waitFor { (list.requireBinding().listView.findViewHolderForAdapterPosition(0) as? MessageAdapter.MessageViewHolder)?.binding as? MessageItemBinding4 }
}

// ---------------------------------------------------------------- helpers shared with MyPageTest

/** Another member's own requests to the stand-in (the other side of what a test does in the app). */
internal class Member(val server: ApiServer, val session: String) {
    /**
     * The session is appended to every form, so each call is made as this member.
     */
    fun call(path: String, vararg form: Pair<String, String>): JsonNode = post(server, path, form.toList() + ("session" to session))
}

/**
 * Logs in over HTTP and keeps the returned session for later calls.
 */
internal fun member(server: ApiServer, id: String, pw: String) =
    Member(server, post(server, "v1/member/login", listOf("id" to id, "pw" to pw))["session"].asText())

/**
 * Posts the pairs as a URL-encoded form and parses the reply as JSON. Only the values are encoded,
 * so keys such as toUserId[] go out as written. HttpURLConnection's inputStream throws on an error
 * status, so a failing request fails the test.
 */
internal fun post(server: ApiServer, path: String, form: List<Pair<String, String>>): JsonNode {
    val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.outputStream.use { out -> out.write(form.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }.toByteArray()) }
    return c.inputStream.use { ObjectMapper().readTree(it) }
}

/** Runs the app from its launcher as the member [id] and opens the profile tab. */
internal fun openProfile(id: String, pw: String): MainActivity {
    // A fresh process holds no member and no home data; Robolectric keeps the last test's.
    SocketVmHolder.bindableState.userInfo = null
    // The cached home data and its loaded flag are reset so that the home screen loads its rooms
    // again from the server.
    SocketVmHolder.appMainCache.apply { value = null; loaded = false }
    // The home tab has shown its rooms, as a member sees it before moving on.
    val main = runAsMember(id, pw) { it is MainActivity && SocketVmHolder.bindableState.userId == id && !SocketVmHolder.appMainCache.loaded && texts(it.window.decorView).contains("Evening talk") } as MainActivity
    // The view with the id profileFragment is tapped to switch to the profile tab.
    tap(main.findViewById(R.id.profileFragment))
    waitFor { shown<ProfileFragment>(main) }
    idle()
    return main
}

/** Taps, as a finger does, the view showing [text] on screen in the dialog on top (a popup's button, a sheet's row). */
internal fun tapText(text: String) =
    tap(waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { find(it) { v -> v is TextView && onScreen(v) && v.text?.toString() == text } } })
