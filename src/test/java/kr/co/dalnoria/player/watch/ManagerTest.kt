package kr.co.dalnoria.player.watch

import app.databinding.WatchControlsBinding2
import kr.co.dalnoria.player.AppStartTest.Companion.find
import kr.co.dalnoria.player.view.fragments.watch.LatestHeartGiftBottomSheetDialog
import kr.co.dalnoria.player.watch.RoomActionTest.Companion.shows
import kr.co.dalnoria.player.view.fragments.watch.ManagerMenuDialogFragment
import kr.co.dalnoria.player.watch.WatchTest.Companion.await
import kr.co.dalnoria.player.watch.WatchTest.Companion.room
import kr.co.dalnoria.player.watch.WatchTest.Companion.shown
import kr.co.dalnoria.player.watch.WatchTest.Companion.chatTexts
import kr.co.dalnoria.player.watch.WatchTest.Companion.idleUntil
import kr.co.dalnoria.player.watch.WatchTest.Companion.press
import kr.co.dalnoria.player.watch.WatchTest.Companion.rest
import kr.co.dalnoria.player.watch.WatchTest.Companion.tapShown
import kr.co.dalnoria.player.watch.WatchTest.Companion.withServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J55: the BJ makes the viewer a manager of the room; the room tells it over the chat and the app takes the rights. */
@RunWith(RobolectricTestRunner::class)
class ManagerTest {
    @Test
    fun theBjMakesTheViewerAManager() = withServer {
        val (_, watch) = room("riverside", "bj-pass-2")
        val button = find(watch.binding.root) { it.contentDescription == "Manager" }!!
        assertFalse(watch.socketVm.isManager || button.isShown)
        appointManager()
        assertTrue(idleUntil { watch.socketVm.isManager && chatTexts(watch).any { "Riverside manager on" in it } })
        // The manager's button shows (J56's menu only for a manager).
        assertTrue(idleUntil { button.isShown })
    }

    companion object {
        /** Moonlight, the BJ of "Evening talk", makes Riverside a manager from the broadcast tool. */
        fun appointManager() {
            val bj = rest("v1/member/login", "id" to "moonlight", "pw" to "bj-pass-1").path("session").asText()
            rest("v1/live/manager", "session" to bj, "mediaCode" to "M1001", "toUserIdx" to "1002", "on" to "Y")
        }
    }
}

/** J56: the manager menu's recent heart gifters (none at first, then the two who gave). */
@RunWith(RobolectricTestRunner::class)
class ManagerMenuTest {
    @Test
    fun theManagerMenuListsTheRecentHeartGifters() = withServer {
        val (main, watch) = room("riverside", "bj-pass-2")
        ManagerTest.appointManager()
        assertTrue(idleUntil { watch.socketVm.isManager })
        // Nobody has given hearts yet: the recent list does not open.
        press(watch, "Manager")
        tapShown((await { shown<ManagerMenuDialogFragment>(main) }.binding as WatchControlsBinding2).footerLayout)
        assertTrue(shows(main, "선물한 회원이 없습니다."))

        give("starfield", "bj-pass-3", 30)
        give("nightowl", "bj-pass-4", 20)
        assertTrue(idleUntil { watch.socketVm.recentChatsFlow.value.size == 2 })
        assertTrue(idleUntil { shown<ManagerMenuDialogFragment>(main) == null })
        press(watch, "Manager")
        tapShown((await { shown<ManagerMenuDialogFragment>(main) }.binding as WatchControlsBinding2).footerLayout)
        val gifts = await { shown<LatestHeartGiftBottomSheetDialog>(main) }
        assertTrue(idleUntil { gifts.requireBinding().list.adapter?.itemCount == 2 })
    }

    /** Another member enters the room and gives the BJ [hearts] hearts. */
    private fun give(id: String, pw: String, hearts: Int) {
        val session = rest("v1/member/login", "id" to id, "pw" to pw).path("session").asText()
        rest("v1/live/play", "session" to session, "action" to "watch", "mediaCode" to "M1001")
        rest("v1/live/spon", "session" to session, "mediaCode" to "M1001", "heart" to hearts.toString())
    }
}
