package kr.co.dalnoria.player.mypage

import android.os.Looper
import kr.co.dalnoria.player.AppStartTest.Companion.scrollToAndTap
import kr.co.dalnoria.player.AppStartTest.Companion.shownTexts
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.AppStartTest.Companion.lists
import kr.co.dalnoria.player.AppStartTest.Companion.onScreen
import kr.co.dalnoria.player.AppStartTest.Companion.tap
import kr.co.dalnoria.player.message.tapText
import kr.co.dalnoria.player.message.member
import kr.co.dalnoria.player.message.openProfile
import kr.co.dalnoria.player.AppStartTest.Companion.shown
import kr.co.dalnoria.player.AppStartTest.Companion.waitFor
import kr.co.dalnoria.player.AppStartTest.Companion.withServer
import kr.co.dalnoria.player.view.dialog.ItemGiftDialog
import kr.co.dalnoria.player.view.dialog.UseItemGiftDialog
import kr.co.dalnoria.player.view.fragments.main.ProfileFragment
import kr.co.dalnoria.player.view.fragments.myPageMission.MyPageMissionFragment
import kr.co.dalnoria.player.view.fragments.watch.UserDeclarationDialogFragment
import kr.co.dalnoria.player.watch.RoomActionTest
import kr.co.dalnoria.player.watch.WatchTest.Companion.room
import kr.co.dalnoria.player.watch.WatchTest
import kr.co.dalnoria.player.watch.WatchTest.Companion.idleUntil
import kr.co.dalnoria.player.watch.WatchTest.Companion.rest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** My mission history (J35) and gift items (J37), in the app from its launcher against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    /** J35: a mission the member sponsored is listed under the profile's mission history, and its row opens the mission. */
    @Test
    fun aSponsoredMissionIsListedAndOpensItsDetail() = withServer { server ->
        member(server, "riverside", "bj-pass-2").call("v1/mission/add", "bjUserIdx" to "1001", "title" to "Sing a ballad", "coin" to "20", "limitTime" to "60")
        val main = openProfile("riverside", "bj-pass-2")
        val profile = waitFor { shown<ProfileFragment>(main)?.view }
        waitFor { RoomActionTest.clickable(profile, main.getString(R.string.str_mission_history)) ?: null.also { lists(profile).forEach { it.scrollBy(0, 200) } } }.let(::scrollToAndTap)
        val history = waitFor { shown<MyPageMissionFragment>(main)?.view }
        tap(waitFor { RoomActionTest.clickable(history, "Moonlight") })
        waitFor { shownTexts(main).any { "Sing a ballad" in it } }
    }

    /** J37: from a viewer's sheet in the room, a held item is given to that viewer; more than the member holds is refused first. */
    @Test
    fun aGiftItemFromAViewersSheetReachesTheViewerAndMoreThanHeldIsRefused() = WatchTest.withServer {
        val (main, watch) = room("riverside", "bj-pass-2")
        RoomActionTest.chatAs("starfield", "bj-pass-3", "hello from starfield")
        assertTrue(RoomActionTest.clickChatLine(watch, "hello from starfield"))
        tap(waitFor { shown<UserDeclarationDialogFragment>(main)?.binding?.fifthButton?.takeIf(::onScreen) })
        val gifts = waitFor { shown<ItemGiftDialog>(main)?.takeIf { it.view?.isAttachedToWindow == true } }
        tap(gifts.requireBinding().listContainer) // the items for users
        tap(waitFor { RoomActionTest.clickable(gifts.requireView(), "30-day pass") })
        val use = waitFor { shown<UseItemGiftDialog>(main) }.requireBinding()
        use.secondInput.setText("2")
        tap(use.secondActionButton)
        assertTrue(RoomActionTest.shows(main, main.getString(R.string.str_gift_error_item_count)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)) // a moment later, the note over the buttons gone (the button ignores quicker taps)
        use.secondInput.setText("1")
        tap(use.secondActionButton)
        tapText(main.getString(R.string.confirm))
        val session = rest("v1/member/login", "id" to "starfield", "pw" to "bj-pass-3").path("session").asText()
        assertTrue(idleUntil { rest("v1/item/item_giftable_list", "session" to session).path("itemList").path("userList").path("entUnlimit").path(0).path("giftAbleCnt").asInt() == 2 })
    }
}
