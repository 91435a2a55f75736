package kr.co.dalnoria.player.watch

import android.view.View
import kr.co.dalnoria.player.AppStartTest.Companion.idle
import kr.co.dalnoria.player.AppStartTest.Companion.onScreen
import kr.co.dalnoria.player.AppStartTest.Companion.openBjCard
import kr.co.dalnoria.player.AppStartTest.Companion.runAsMember
import kr.co.dalnoria.player.AppStartTest.Companion.tap
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.fragments.heart.BasicHeartDialog
import kr.co.dalnoria.player.view.fragments.watch.DeclarationDialogFragment
import kr.co.dalnoria.player.view.fragments.watch.UserDeclarationDialogFragment
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.watch.HeartTest.Companion.balance
import kr.co.dalnoria.player.watch.WatchTest.Companion.await
import kr.co.dalnoria.player.watch.RoomActionTest.Companion.chatAs
import kr.co.dalnoria.player.watch.RoomActionTest.Companion.clickChatLine
import kr.co.dalnoria.player.watch.WatchTest.Companion.room
import kr.co.dalnoria.player.watch.WatchTest.Companion.shown
import kr.co.dalnoria.player.watch.RoomActionTest.Companion.shows
import kr.co.dalnoria.player.watch.RoomActionTest.Companion.submitReport
import kr.co.dalnoria.player.watch.WatchTest.Companion.chatTexts
import kr.co.dalnoria.player.watch.WatchTest.Companion.idleUntil
import kr.co.dalnoria.player.watch.WatchTest.Companion.press
import kr.co.dalnoria.player.watch.WatchTest.Companion.rest
import kr.co.dalnoria.player.watch.WatchTest.Companion.withServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J51 from the BJ's card, J54 and J55 on another member from the room: gift hearts, report a viewer, block a viewer's chat. */
@RunWith(RobolectricTestRunner::class)
class ViewerTest {
    /** J51: hearts gifted to a BJ from the BJ's card leave the sender's balance and reach the BJ's. */
    @Test
    fun heartsGiftedToAMemberMoveFromTheSendersBalance() = withServer {
        val (main, gift) = openHeartGift()
        // No amount typed: the send button sends nothing.
        tap(gift.requireBinding().btnSend)
        assertEquals(3000, balance("riverside", "bj-pass-2"))
        gift.requireBinding().etMsg.setText("50")
        idle()
        tap(gift.requireBinding().btnSend)
        assertTrue(shows(main, "50 hearts were sent to Moonlight."))
        assertTrue(idleUntil { SocketVmHolder.bindableState.coinHave == 2950L })
        assertEquals(2950, balance("riverside", "bj-pass-2"))
        assertEquals(5050, balance("moonlight", "bj-pass-1"))
    }

    /** J51's check: more hearts than the balance stop at the dialog's popup and nothing is sent. */
    @Test
    fun moreHeartsThanTheBalanceAreNotSent() = withServer {
        val (main, gift) = openHeartGift()
        gift.requireBinding().etMsg.setText("5000")
        idle()
        tap(gift.requireBinding().btnSend)
        assertTrue(shows(main, main.getString(R.string.heart_need_message)))
        assertEquals(3000, balance("riverside", "bj-pass-2"))
    }

    /** J54: a viewer reports another viewer from the viewer's chat line; the form names the viewer, masked. */
    @Test
    fun aViewerReportsAnotherViewerFromTheirChatLine() = withServer {
        val (main, watch) = room("riverside", "bj-pass-2")
        chatAs("starfield", "bj-pass-3", "buy followers here")
        assertTrue(clickChatLine(watch, "buy followers here"))
        tap(sheetButton(main) { it.sixthButton })
        val form = await { shown<DeclarationDialogFragment>(main) }
        assertTrue(shows(main, "sta***") && shows(main, "Starfield"))
        submitReport(main, form, R.string.str_bad_user, "Spam links in the chat")
        assertTrue(shows(main, "The report was received."))
        val session = rest("v1/member/login", "id" to "riverside", "pw" to "bj-pass-2").path("session").asText()
        val check = rest("v1/bbs/police/check", "session" to session, "type" to "user", "mediaCode" to "M1001", "boardIdx" to "0")
        assertEquals("You already reported this.", check.path("message").asText())
    }

    /** J55: a viewer blocked from their chat line's sheet no longer shows in the room's chat; unblocked, they show again. */
    @Test
    fun aBlockedViewersChatIsHiddenUntilUnblocked() = withServer {
        val (main, watch) = room("riverside", "bj-pass-2")
        chatAs("starfield", "bj-pass-3", "first from starfield")
        assertTrue(clickChatLine(watch, "first from starfield"))
        tap(sheetButton(main) { it.secondButton })
        assertTrue(idleUntil { shown<UserDeclarationDialogFragment>(main) == null })
        chatAs("starfield", "bj-pass-3", "hidden from starfield")
        chatAs("nightowl", "bj-pass-4", "nightowl says hi")
        assertTrue(shownInChat(watch, "nightowl says hi"))
        assertFalse(watch.socketVm.chatMessages.any { it.message.message == "hidden from starfield" })
        // The user scrolls back to the old line; it opens the sheet again, now with the unblock button.
        watch.binding.chatRecyclerView.scrollToPosition(0)
        assertTrue(clickChatLine(watch, "first from starfield"))
        tap(sheetButton(main) { it.eighthButton })
        assertTrue(idleUntil { shown<UserDeclarationDialogFragment>(main) == null })
        chatAs("starfield", "bj-pass-3", "back from starfield")
        assertTrue(shownInChat(watch, "back from starfield"))
    }

    /** Whether [text] comes into the room's chat, read at its latest line as the user does with the list's latest button. */
    private fun shownInChat(watch: WatchFragment, text: String) = idleUntil {
        press(watch, "Latest chat")
        chatTexts(watch).any { text in it }
    }

    /** The viewer sheet's button [pick], once the sheet has looked up the block and shows it on screen. */
    private fun sheetButton(main: MainActivity, pick: (app.databinding.ProfileMenuBinding) -> View): View {
        val sheet = await { shown<UserDeclarationDialogFragment>(main) }
        assertTrue(idleUntil { sheet.binding.executePendingBindings(); onScreen(pick(sheet.binding)) })
        return pick(sheet.binding)
    }

    /** Riverside opens Moonlight's card from the home ([openBjCard]) and taps its gift control, which opens the heart gift dialog for the BJ. */
    private fun openHeartGift(): Pair<MainActivity, BasicHeartDialog> {
        val main = runAsMember("riverside", "bj-pass-2", WatchTest::homeShown) as MainActivity
        val card = openBjCard(main, "Moonlight")
        tap(await { card.requireBinding().heart.takeIf { it.isLaidOut && it.hasOnClickListeners() } })
        return main to await { shown<BasicHeartDialog>(main)?.takeIf { it.requireBinding().btnSend.isLaidOut } }
    }
}
