package kr.co.dalnoria.player.watch

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.ChatItemBinding2
import app.databinding.DialogHeartContinuityGiftHorizonBinding
import app.databinding.HeartGiftBinding
import kr.co.dalnoria.player.AppStartTest.Companion.drag
import kr.co.dalnoria.player.AppStartTest.Companion.idle
import kr.co.dalnoria.player.AppStartTest.Companion.onScreen
import kr.co.dalnoria.player.AppStartTest.Companion.tap
import kr.co.dalnoria.player.AppStartTest.Companion.texts
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.fragments.heart.HeartContinuityDialog
import kr.co.dalnoria.player.view.fragments.heart.HeartContinuityDialogHorizon
import kr.co.dalnoria.player.view.fragments.heart.HeartDialogFragment
import kr.co.dalnoria.player.view.fragments.heart.HeartDialogLandFragment
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.watch.WatchTest.Companion.chatTexts
import kr.co.dalnoria.player.watch.WatchTest.Companion.await
import kr.co.dalnoria.player.watch.WatchTest.Companion.shown
import kr.co.dalnoria.player.watch.WatchTest.Companion.room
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J50: a viewer sends hearts to the BJ from the room's gift sheet; the gift shows in the room's chat. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the sheets are laid out with real text metrics, as a device draws them
class HeartTest {
    @Test
    fun heartsSentFromTheGiftSheetShowInTheRoomAndMoreThanTheBalanceCannotBeSent() = withServer {
        val (main, watch) = room("riverside", "bj-pass-2")
        val sheet = open<HeartDialogFragment>(main) { press(watch, "Gift") }
        // The user picks the 10-heart from the sheet's list.
        val list = sheet.binding.chatList
        tap(generateSequence(0) { it + 1 }.take(list.childCount).map(list::getChildAt).first { "10" in texts(it) })
        assertEquals("10", sheet.binding.searchInput.text.toString())
        idleUntil { sheet.binding.headerLayout.hasOnClickListeners() }
        tap(reach(sheet.binding.root, sheet.binding.headerLayout))
        assertTrue(idleUntil { chatTexts(watch).let { t -> "10" in t && t.any { "Riverside" in it } } })
        assertEquals(2990, balance("riverside", "bj-pass-2"))
        // The balance the sheets show is reloaded after the gift.
        assertTrue(idleUntil { SocketVmHolder.bindableState.coinHave == 2990L })
        // More hearts than the member holds: the sheet's gift button stays off.
        val again = open<HeartDialogFragment>(main) { press(watch, "Gift") }
        // Twenty digits read as the most that can be typed, 1000000000.
        again.binding.searchInput.setText("99999999999999999999")
        idle()
        assertEquals("1000000000", again.binding.searchInput.text.toString())
        again.binding.searchInput.setText("5000")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(again.binding.headerLayout.hasOnClickListeners())
    }

    /** A special heart from the sheet's special tab spends one of the member's heart tickets, not hearts. */
    @Test
    fun aSpecialHeartSpendsATicketNotHearts() = withServer {
        val (main, watch) = room("riverside", "bj-pass-2")
        val sheet = open<HeartDialogFragment>(main) { press(watch, "Gift") }
        tap(sheet.binding.titleText)
        tap(sheet.binding.chatList.getChildAt(0))
        idleUntil { sheet.binding.headerLayout.hasOnClickListeners() }
        tap(reach(sheet.binding.root, sheet.binding.headerLayout))
        assertTrue(idleUntil { "10" in chatTexts(watch) })
        assertEquals(3000, balance("riverside", "bj-pass-2"))
        val session = rest("v1/member/login", "id" to "riverside", "pw" to "bj-pass-2").path("session").asText()
        assertEquals(1, rest("v1/item/item_giftable_list", "session" to session).path("itemList").path("userList").path("onceCoin").path(0).path("itemCnt").asInt())
    }

    /** The gift sheet's combo, as its fields are labelled: 연속 하트 (the hearts of a round) and 연속 횟수 (the rounds), each round a gift in the room's chat. */
    @Test
    fun aComboFromTheGiftSheetSendsEachRoundToTheRoom() = withServer {
        val (main, watch) = room("riverside", "bj-pass-2")
        val sheet = open<HeartDialogFragment>(main) { press(watch, "Gift") }
        val combo = open<HeartContinuityDialog>(main) { tap(reach(sheet.binding.root, sheet.binding.subtitleText)) }
        combo.binding.apply {
            tap(giftTab)
            idle()
            assertEquals("연속 하트", (this as HeartGiftBinding).countLayout.hint.toString())
            assertEquals("연속 횟수", rateLayout.hint.toString())
            countEditText.setText("3")
            rateInput.setText("5000")
            idle()   // what was typed is bound before the next tap
            tap(amount1Button)
            // More hearts than the member holds: the sheet tells so and sends nothing.
            tap(reach(root, giftButton))
            assertEquals(main.getString(R.string.str_continuity_error2), scrollIndicator.text)
            assertTrue(scrollIndicator.isShown && scrollIndicator.height > 0)
            rateInput.setText("12")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))   // the button takes one click a second
            tap(giftButton)
        }
        // 3 hearts × 12 rounds: 36 hearts spent, and the room's gift lines, seen as the chat is scrolled through, one of 3 hearts
        // for each round (the fields swapped would send 3 rounds of 12).
        assertTrue(idleUntil { balance("riverside", "bj-pass-2") == 2964L })
        val list = watch.binding.chatRecyclerView
        val rounds = { (0 until list.adapter!!.itemCount).mapNotNull { i -> list.scrollToPosition(i); idle(); list.findViewHolderForAdapterPosition(i)?.itemView?.let(::texts) } }
        assertTrue(idleUntil { rounds().count { it.contains("3") } == 12 })
        assertTrue(rounds().none { it.contains("12") })
        // The sheet opened again shows the hearts the server holds after the combo.
        val again = open<HeartDialogFragment>(main) { press(watch, "Gift") }
        assertTrue(idleUntil { again.binding.nameText.text.toString() == main.getString(R.string.str_heart_use, 2964L) })
    }

    /** The rotated room's gift button opens the landscape sheet, which sends the hearts typed, not more than the balance. */
    @Test
    fun theRotatedRoomSendsHeartsFromTheLandscapeSheetAndNotMoreThanTheBalance() = withServer {
        val (main, watch) = room("riverside", "bj-pass-2")
        press(watch, "Rotate")
        val sheet = open<HeartDialogLandFragment>(main) { press(watch, "Gift") }
        // Twenty digits, then more hearts than the member holds: the sheet's gift button stays off.
        sheet.binding.heartGiftCountEt.setText("99999999999999999999")
        sheet.binding.heartGiftCountEt.setText("5000")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(sheet.binding.giftButton.hasOnClickListeners())
        sheet.binding.heartGiftCountEt.setText("40")
        idleUntil { sheet.binding.giftButton.hasOnClickListeners() }
        tap(reach(sheet.binding.root, sheet.binding.giftButton))
        val sent = idleUntil { "40" in chatTexts(watch) }
        assertTrue(chatTexts(watch).toString(), sent)
        assertEquals(2960, balance("riverside", "bj-pass-2"))
    }

    /** The landscape sheet's combo, a mountain: one round for each number from count to rate, each a gift in the room. */
    @Test
    fun theRotatedRoomSendsAMountainComboFromTheLandscapeSheet() = withServer {
        val (main, watch) = room("riverside", "bj-pass-2")
        press(watch, "Rotate")
        val sheet = open<HeartDialogLandFragment>(main) { press(watch, "Gift") }
        val combo = open<HeartContinuityDialogHorizon>(main) { tap(reach(sheet.binding.root, sheet.binding.subButton)) }
        (combo.binding as DialogHeartContinuityGiftHorizonBinding).apply {
            tap(titleText)
            passwordInput.setText("12")
            searchInput.setText("14")
            idle()   // what was typed is bound before the next tap
            tap(reach(root, rightPanel))
            tap(reach(root, giftButton))
        }
        val sent = idleUntil { chatTexts(watch).containsAll(listOf("12", "13", "14")) }
        assertTrue(chatTexts(watch).toString(), sent)
        assertEquals(2961, balance("riverside", "bj-pass-2"))
    }

    companion object {
        /** Does [click] and waits for the dialog of type [T] it opens over the room. */
        inline fun <reified T : Fragment> open(main: MainActivity, click: () -> Unit): T {
            click()
            return await { shown<T>(main)?.takeIf { it.view?.isAttachedToWindow == true } }
        }

        /** Drags [sheet] up with a finger, as a user does to see the rest of a sheet, until [control] is on screen. */
        fun reach(sheet: View, control: View): View {
            repeat(5) { if (!onScreen(control)) drag(sheet, -sheet.rootView.height / 3) }
            assertTrue("$control is off screen", onScreen(control))
            return control
        }

        /** The member's hearts as the stand-in holds them (another login of the same member). */
        fun balance(id: String, pw: String): Long {
            val session = rest("v1/member/login", "id" to id, "pw" to pw).path("session").asText()
            return rest("v1/member/info", "session" to session).path("userInfo").path("coinHave").asLong()
        }
    }
}

/** J52: like the broadcast, and bookmark the BJ from the prompt the room shows after ten minutes. */
@RunWith(RobolectricTestRunner::class)
class RoomBookmarkTest {
    @Test
    fun aLikeCountsOnceAndTheTenMinutePromptBookmarksTheBj() = withServer {
        val (_, watch) = room("riverside", "bj-pass-2")
        val likes = watch.socketVm.likeCount
        press(watch, "Like")
        assertTrue(idleUntil { watch.socketVm.likeCount == likes + 1 })
        // A second like is refused as a repeat; the room still plays its heart effect and the count stays.
        press(watch, "Like")
        assertTrue(idleUntil { watch.binding.lottieAnimationView2.visibility == View.VISIBLE })
        assertEquals(likes + 1, watch.socketVm.likeCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        val prompt = "다음 방송이 시작되면 알림을 받으시겠어요?"
        assertTrue(idleUntil { chatTexts(watch).contains(prompt) })
        val rows = watch.binding.chatRecyclerView
        (0 until rows.childCount).firstNotNullOf { DataBindingUtil.getBinding<ChatItemBinding2>(rows.getChildAt(it)) }.btnEnter.let(::tap)
        val session = rest("v1/member/login", "id" to "riverside", "pw" to "bj-pass-2").path("session").asText()
        assertTrue(idleUntil { rest("v1/live/bookmark", "session" to session).path("list").any { it.path("userId").asText() == "moonlight" } })
    }
}
