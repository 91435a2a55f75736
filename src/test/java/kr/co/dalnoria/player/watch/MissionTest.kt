package kr.co.dalnoria.player.watch

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.view.adapter.MissionListAdapter
import kr.co.dalnoria.player.view.fragments.mission.MissionAddHeartBottomSheetDialog
import kr.co.dalnoria.player.view.fragments.mission.MissionBottomSheetDialog
import kr.co.dalnoria.player.view.fragments.mission.MissionRequestBottomSheetDialog
import kr.co.dalnoria.player.watch.HeartTest.Companion.balance
import kr.co.dalnoria.player.watch.HeartTest.Companion.open
import kr.co.dalnoria.player.watch.WatchTest.Companion.room
import kr.co.dalnoria.player.watch.WatchTest.Companion.chatTexts
import kr.co.dalnoria.player.watch.WatchTest.Companion.idleUntil
import kr.co.dalnoria.player.watch.WatchTest.Companion.press
import kr.co.dalnoria.player.watch.WatchTest.Companion.withServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J53: a viewer asks the BJ for a mission from the room's mission sheet; the mission shows in the room's chat. */
@RunWith(RobolectricTestRunner::class)
class MissionTest {
    @Test
    fun aMissionRequestedFromTheRoomShowsInItsChatAndTakesItsHearts() = withServer {
        val (main, watch) = room("riverside", "bj-pass-2")
        val missions = open<MissionBottomSheetDialog>(main) { press(watch, "Mission") }
        val request = open<MissionRequestBottomSheetDialog>(main) { missions.onMissionSubmitted() }
        request.getForm().apply { countInput = "Sing the moon song"; minuteText = "10"; countText = "50" }
        request.onSubmit()
        assertTrue(idleUntil { chatTexts(watch).any { "Sing the moon song" in it } })
        assertEquals(2950, balance("riverside", "bj-pass-2"))
        // The mission sheet opened again lists the mission; its row opens its add-heart sheet (the row's own navigation).
        missions.onCloseBtnClick(null)
        idleUntil { !missions.isAdded }
        val again = open<MissionBottomSheetDialog>(main) { press(watch, "Mission") }
        val list = again.binding.missionList
        assertTrue(idleUntil { (list.adapter as MissionListAdapter).currentList.any { it.mission.title == "Sing the moon song" } })
        val add = open<MissionAddHeartBottomSheetDialog>(main) {
            again.findNavController().navigate(R.id.action_missionBottomSheetDialog_missionAddHeartBottomSheetDialog,
                bundleOf("missionIdx" to (list.adapter as MissionListAdapter).currentList[0].mission.idx))
        }
        // More hearts than the member holds: the sheet stops before asking the stand-in.
        add.binding.editText.setText("5000")
        add.onSubmit()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(2950, balance("riverside", "bj-pass-2"))
        add.binding.editText.setText("20")
        add.onSubmit()
        assertTrue(idleUntil { balance("riverside", "bj-pass-2") == 2930L })
        // The add shows in the room's chat as a second line of the mission, with the hearts added.
        assertTrue(idleUntil { chatTexts(watch).any { it.trim() == "20" } })
    }
}
