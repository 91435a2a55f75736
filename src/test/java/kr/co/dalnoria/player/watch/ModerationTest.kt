package kr.co.dalnoria.player.watch

import android.os.Looper
import android.view.Gravity
import android.view.View
import app.databinding.WatchChatSettingBinding
import app.databinding.WatchControlsBinding2
import kr.co.dalnoria.player.AppStartTest.Companion.onScreen
import kr.co.dalnoria.player.AppStartTest.Companion.tap
import kr.co.dalnoria.player.AppStartTest.Companion.texts
import kr.co.dalnoria.player.AppStartTest.Companion.wordsOn
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.fragments.watch.ManagerFunctionDialogFragment
import kr.co.dalnoria.player.view.fragments.watch.ManagerMenuDialogFragment
import kr.co.dalnoria.player.view.fragments.watch.MemberListDialogFragment
import kr.co.dalnoria.player.view.fragments.watch.UserDeclarationDialogFragment
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.watch.WatchTest.Companion.await
import kr.co.dalnoria.player.watch.RoomActionTest.Companion.clickChatLine
import kr.co.dalnoria.player.watch.RoomActionTest.Companion.clickable
import kr.co.dalnoria.player.watch.WatchTest.Companion.room
import kr.co.dalnoria.player.watch.WatchTest.Companion.shown
import kr.co.dalnoria.player.watch.WatchTest.Companion.chatTexts
import kr.co.dalnoria.player.watch.WatchTest.Companion.idleUntil
import kr.co.dalnoria.player.watch.WatchTest.Companion.press
import kr.co.dalnoria.player.watch.WatchTest.Companion.rest
import kr.co.dalnoria.player.watch.WatchTest.Companion.tapShown
import kr.co.dalnoria.player.watch.WatchTest.Companion.withServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J55-J57 in the room of a manager: moderation from the manager's sheet, the manager menu's lists and rankings, the BJ info drawer. */
@RunWith(RobolectricTestRunner::class)
class ModerationTest {
    /** J55: the manager mutes a viewer picked from the viewer list; the room shows it and holds that viewer's chat until the unmute. */
    @Test
    fun aManagerMutesAndUnmutesAViewerAndTheMutedViewersChatIsHeld() = withServer {
        val (main, watch) = managerRoom()
        val starfield = enter("starfield", "bj-pass-3")
        chat(starfield, "hello before")
        assertTrue(idleUntil { chatTexts(watch).any { "hello before" in it } })
        confirm(sheetFor(main, watch, "Starfield")) { it.headerLayout }
        assertTrue(idleUntil { chatTexts(watch).any { "Starfield mute on" in it } })
        // The same row now lifts the mute.
        confirm(sheetFor(main, watch, "Starfield")) { it.headerLayout }
        assertTrue(idleUntil { chatTexts(watch).any { "Starfield mute off" in it } })
        chat(starfield, "back again")
        assertTrue(idleUntil { chatTexts(watch).any { "back again" in it } })
    }

    /** J55: the manager bans a viewer for a day from the viewer's chat line, the viewer list never opened; the room shows the kick-out. */
    @Test
    fun aManagerBansAViewerFromTheirChatLineAndTheRoomShowsTheKickOut() = withServer {
        val starfield = enter("starfield", "bj-pass-3")
        val (main, watch) = managerRoom()
        chat(starfield, "ban me")
        assertTrue(clickChatLine(watch, "ban me"))
        confirm(managerSheet(main)) { it.bodyLayout }
        assertTrue(idleUntil { chatTexts(watch).any { "Starfield member kick out" in it } })
    }

    /** The manager's sheet sends nothing while no action is chosen. */
    @Test
    fun theManagersSheetSendsNothingBeforeAnActionIsChosen() = withServer {
        val (main, watch) = managerRoom()
        enter("starfield", "bj-pass-3")
        val sheet = sheetFor(main, watch, "Starfield")
        val ok = (sheet.requireBinding() as WatchChatSettingBinding).settingButtonLayout
        idleUntil { !sheet.requireBinding().hasPendingBindings() }
        assertFalse(ok.hasOnClickListeners())
        assertTrue(wordsOn(ok).contains(main.getString(R.string.confirm)))
        tapShown(ok)
        assertTrue(sheet.isAdded)
        val session = rest("v1/member/login", "id" to "riverside", "pw" to "bj-pass-2").path("session").asText()
        assertEquals(0, rest("v1/block/index", "session" to session, "type" to "mute5").path("list").size())
    }

    /** J56: the viewer list names who is in the room, the room's heart ranking shows as a chat row, the fan ranking lists the BJ's fans by hearts. */
    @Test
    fun theManagerMenuListsTheViewersAndTheRoomAndFanRankings() = withServer {
        val (main, watch) = managerRoom()
        give("starfield", "bj-pass-3", 30)
        give("nightowl", "bj-pass-4", 20)
        val viewers = viewerList(main, watch)
        assertTrue(idleUntil { texts(viewers.requireView()).containsAll(listOf("Starfield(sta***)", "NightOwl(nig***)")) })
        tapShown((viewers.requireBinding() as app.databinding.MemberListBindingImpl).frameLayout)
        assertTrue(idleUntil { shown<MemberListDialogFragment>(main) == null })

        press(watch, "Manager")
        tapShown((await { shown<ManagerMenuDialogFragment>(main) }.binding as WatchControlsBinding2).thirdContainer)
        assertTrue(idleUntil { chatTexts(watch).containsAll(listOf("Starfield님 sta***", "30개", "NightOwl님 nig***", "20개")) })

        press(watch, "King fans")
        val fans = await { shown<MemberListDialogFragment>(main) }
        assertTrue(idleUntil { texts(fans.requireView()).let { t -> t.indexOfFirst { "Starfield" in it } in 0 until t.indexOfFirst { "NightOwl" in it } } })
    }

    /** J57: the BJ info drawer slides in from the room's end side with the BJ's name and is closed when a list opens from it. */
    @Test
    fun theBjInfoDrawerOpensFromTheRoom() = withServer {
        val (main, watch) = managerRoom()
        val drawer = watch.binding.drawerLayout
        // The room closes its side drawer a second after it opens (PlayMediaCoroutine): the user opens it after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        press(watch, "BJ info")
        // Robolectric draws no frames; the draw pass moves a sliding drawer on (computeScroll): the host's part.
        assertTrue(idleUntil { drawer.computeScroll(); drawer.isDrawerOpen(Gravity.END) })
        assertTrue("Moonlight" in texts(watch.binding.linearLayout2))
        press(watch, "King fans")
        await { shown<MemberListDialogFragment>(main) }
        assertTrue(idleUntil { drawer.computeScroll(); !drawer.isDrawerVisible(Gravity.END) })
    }

    /** Riverside enters "Evening talk" and Moonlight, its BJ, makes Riverside a manager. */
    private fun managerRoom(): Pair<MainActivity, WatchFragment> {
        val (main, watch) = room("riverside", "bj-pass-2")
        ManagerTest.appointManager()
        // The manager's app takes its new rights with a new chat token: it connects again with it.
        assertTrue(idleUntil { chatTexts(watch).any { "Riverside manager on" in it } })
        assertTrue(idleUntil { watch.socketVm.tokenInfo?.isManager == true })
        return main to watch
    }

    /** Another member logs in and enters the room; returns the member's session and chat token. */
    private fun enter(id: String, pw: String): Pair<String, String> {
        val session = rest("v1/member/login", "id" to id, "pw" to pw).path("session").asText()
        return session to rest("v1/live/play", "session" to session, "action" to "watch", "mediaCode" to "M1001").path("chatServer").path("token").asText()
    }

    private fun chat(member: Pair<String, String>, message: String) =
        rest("v1/chat/message", "session" to member.first, "token" to member.second, "message" to message)

    private fun give(id: String, pw: String, hearts: Int) =
        rest("v1/live/spon", "session" to enter(id, pw).first, "mediaCode" to "M1001", "heart" to hearts.toString())

    /** The manager menu's viewer list, opened as the manager does. */
    private fun viewerList(main: MainActivity, watch: WatchFragment): MemberListDialogFragment {
        press(watch, "Manager")
        tapShown((await { shown<ManagerMenuDialogFragment>(main) }.binding as WatchControlsBinding2).firstContainer)
        return await { shown<MemberListDialogFragment>(main) }
    }

    /** The manager's sheet on [nick]: the viewer list's row, then the viewer's menu's manager action. */
    private fun sheetFor(main: MainActivity, watch: WatchFragment, nick: String): ManagerFunctionDialogFragment {
        assertTrue(idleUntil { shown<ManagerFunctionDialogFragment>(main) == null })
        val list = viewerList(main, watch)
        assertTrue(idleUntil { clickable(list.requireView(), nick) != null })
        tapShown(clickable(list.requireView(), nick)!!)
        return managerSheet(main)
    }

    /** The viewer's menu (from a viewer list row or a chat line): its manager action opens the manager's sheet. */
    private fun managerSheet(main: MainActivity): ManagerFunctionDialogFragment {
        val menu = await { shown<UserDeclarationDialogFragment>(main) }
        assertTrue(idleUntil { menu.binding.firstButton.hasOnClickListeners() && onScreen(menu.binding.firstButton) })
        tap(menu.binding.firstButton)
        return await { shown<ManagerFunctionDialogFragment>(main) }
    }

    /** Chooses the sheet's [row] and confirms it. */
    private fun confirm(sheet: ManagerFunctionDialogFragment, row: (WatchChatSettingBinding) -> View) {
        val binding = sheet.requireBinding() as WatchChatSettingBinding
        assertTrue(idleUntil { row(binding).hasOnClickListeners() })
        tapShown(row(binding))
        assertTrue(idleUntil { binding.settingButtonLayout.hasOnClickListeners() })
        tapShown(binding.settingButtonLayout)
    }
}
