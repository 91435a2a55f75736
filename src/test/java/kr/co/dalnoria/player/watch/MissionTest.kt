package kr.co.dalnoria.player.watch

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import app.databinding.MissionBinding3
import kr.co.dalnoria.player.AppStartTest.Companion.find
import kr.co.dalnoria.player.AppStartTest.Companion.tap
import kr.co.dalnoria.player.AppStartTest.Companion.texts
import kr.co.dalnoria.player.AppStartTest.Companion.turn
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.view.adapter.MissionListAdapter
import kr.co.dalnoria.player.view.fragments.mission.MissionAddHeartBottomSheetDialog
import kr.co.dalnoria.player.view.fragments.mission.MissionBottomSheetDialog
import kr.co.dalnoria.player.view.fragments.mission.MissionRequestBottomSheetDialog
import kr.co.dalnoria.player.watch.HeartTest.Companion.balance
import kr.co.dalnoria.player.watch.HeartTest.Companion.open
import kr.co.dalnoria.player.watch.HeartTest.Companion.reach
import kr.co.dalnoria.player.watch.RoomActionTest.Companion.shows
import kr.co.dalnoria.player.watch.WatchTest.Companion.room
import kr.co.dalnoria.player.watch.WatchTest.Companion.chatTexts
import kr.co.dalnoria.player.watch.WatchTest.Companion.findTexts
import kr.co.dalnoria.player.watch.WatchTest.Companion.idleUntil
import kr.co.dalnoria.player.watch.WatchTest.Companion.press
import kr.co.dalnoria.player.watch.WatchTest.Companion.withServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J53: a viewer asks the BJ for a mission from the room's mission sheet; the mission shows in the room's chat. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the chat's lines are laid out with real text metrics, as a device draws them
class MissionTest {
    @Test
    fun aMissionRequestedFromTheRoomShowsInItsChatAndTakesItsHearts() = withServer {
        val (main, watch) = room("riverside", "bj-pass-2")
        val missions = open<MissionBottomSheetDialog>(main) { press(watch, "Mission") }
        val request = open<MissionRequestBottomSheetDialog>(main) { tap(missions.binding.titleView) }
        val title = "Sing the whole national anthem backwards in one breath"   // longer than the chat's row is wide
        request.requireBinding().apply {
            // The form's hints: what to write, and the least hearts the request takes.
            assertEquals("미션 내용을 입력해 주세요.", inputLayout.hint.toString())
            assertEquals("최소 0개 이상", titleInput.hint.toString())
            // The title is required: the sheet says so and sends nothing.
            tap(summaryRow)
            assertTrue(shows(main, main.getString(R.string.str_add_spon_error5)))
            memoInput.setText(title)
            minuteInput.setText("10")   // hours
            // Twenty digits, past a Long's range, read as the most hearts a request takes.
            titleInput.setText("12345678901234567890")
            assertTrue(idleUntil { titleInput.text.toString() == "1000000000" })
            assertEquals(10, titleInput.selectionEnd)   // the cursor stays after the last digit
            titleInput.setText("50")    // hearts
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))   // the message over the button goes
            tap(summaryRow)
        }
        assertTrue(idleUntil { chatTexts(watch).any { title in it } })
        assertEquals(2950, balance("riverside", "bj-pass-2"))
        // The sheet, empty before, lists the mission at once.
        assertTrue(idleUntil { missions.binding.missionList.isShown && missions.binding.missionList.childCount == 1 })
        /** Once the last request's message over the sheet has gone, the user taps [sheet]'s 미션 요청, which shows whole; the form opens. */
        fun request(sheet: MissionBottomSheetDialog): MissionBinding3 {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            val button = sheet.binding.titleView
            assertEquals(button.height, Rect().also(button::getGlobalVisibleRect).height())
            return open<MissionRequestBottomSheetDialog>(main) { tap(button) }.requireBinding()
        }
        // Two more requests: the list under the form then shows all three missions.
        for ((memo, left) in listOf("Read a poem" to 2940L, "Dance a step" to 2930L)) {
            request(missions).apply {
                memoInput.setText(memo)
                minuteInput.setText("1")
                titleInput.setText("10")
                tap(summaryRow)
            }
            assertTrue(idleUntil { balance("riverside", "bj-pass-2") == left })
        }
        val titles = { (missions.binding.missionList.adapter as MissionListAdapter).currentList.map { it.mission.title }.sorted() }
        assertTrue(idleUntil { titles() == listOf("Dance a step", "Read a poem", title) })
        // With three listed, 미션 요청 still opens the form, upright and turned.
        tap(request(missions).progressFrame)
        tap(missions.binding.emptyLayout)
        idleUntil { !missions.isAdded }
        press(watch, "Rotate")
        turn(main, "+land")
        // The mission sheet opened again, turned, lists the mission, ten hours long; its row opens its add-heart sheet.
        val again = open<MissionBottomSheetDialog>(main) { press(watch, "Mission") }
        val list = again.binding.missionList
        assertTrue(idleUntil { list.childCount > 0 && list.visibility == View.VISIBLE })
        val header = request(again).missionContainer   // the turned form's header closes it, as upright
        tap(header)
        assertTrue(idleUntil { !header.isAttachedToWindow })
        val mission = (list.adapter as MissionListAdapter).currentList[0]
        assertEquals(title, mission.mission.title)
        // Its row tells its status in words: waiting, in progress.
        assertTrue(texts(list.getChildAt(0)).toString(), texts(list.getChildAt(0)).containsAll(listOf("대기", "미션 진행 중")))
        assertTrue(mission.limitDateTime!!.millis - System.currentTimeMillis() in 35_000_000L..36_000_000L)
        val add = open<MissionAddHeartBottomSheetDialog>(main) { tap(list.getChildAt(0)) }
        // Twenty digits, past a Long's range, read as the most hearts the sheet takes.
        add.binding.editText.setText("12345678901234567890")
        assertTrue(idleUntil { add.binding.editText.text.toString() == "1000000000" })
        assertEquals(10, add.binding.editText.selectionEnd)
        // More hearts than the member holds: the sheet stops before asking the stand-in.
        add.binding.editText.setText("5000")
        tap(add.binding.rightLayout)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(2930, balance("riverside", "bj-pass-2"))
        // It says that the hearts are short, in a message over the sheet that the user closes first.
        fun closeHeartsShort() = tap(findTexts(WindowManagerGlobal.getInstance().windowViews.last { "하트가 부족합니다." in texts(it) }, "취소").single())
        closeHeartsShort()
        add.binding.editText.setText("20")
        tap(add.binding.rightLayout)
        assertTrue(idleUntil { balance("riverside", "bj-pass-2") == 2910L })
        // The add shows in the room's chat as a second line of the mission, with the hearts added.
        assertTrue(idleUntil { chatTexts(watch).any { it.trim() == "20" } })
        // Upright, in the 320 px wide window, the line's title and hearts-added text show whole, wrapped within its row.
        turn(main, "+port")
        val added = find(watch.binding.chatRecyclerView) { it.isShown && it is TextView && "미션에 추가했습니다." in it.text } as TextView
        assertEquals(320, main.window.decorView.width)
        for (text in listOf(added, (added.parent.parent as View).findViewById<TextView>(R.id.missionChatTitle))) {
            val seen = Rect().also(text::getGlobalVisibleRect)
            assertTrue("$seen", seen.width() == text.width && text.layout.height <= seen.height())
        }
        turn(main, "+land")
        // Turned, the form's own 미션 요청 refuses more hearts than the member holds with its message, then sends the mission.
        request(again).apply {
            memoInput.setText("Turn around")
            minuteInput.setText("1")
            titleInput.setText("9000")
            tap(reach(root, summaryRow))
            closeHeartsShort()
            titleInput.setText("10")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            tap(summaryRow)
        }
        assertTrue(idleUntil { balance("riverside", "bj-pass-2") == 2900L })
    }
}
