package kr.co.dalnoria.player.browse

import kr.co.dalnoria.player.view.adapter.BjNoticeAdapter
import kr.co.dalnoria.player.view.adapter.VoteAdapter
import kr.co.dalnoria.player.view.dialog.VoteDialog
import kr.co.dalnoria.player.view.fragments.bjNotice.BJNoticeFragment
import kr.co.dalnoria.player.view.fragments.main.PickFragment
import android.os.Looper
import android.widget.TextView
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalnoria.player.ActionGlobalBjInfoFragment
import kr.co.dalnoria.player.AppStartTest.Companion.find
import kr.co.dalnoria.player.AppStartTest.Companion.fragments
import kr.co.dalnoria.player.AppStartTest.Companion.idleUntil
import kr.co.dalnoria.player.AppStartTest.Companion.runAsMember
import kr.co.dalnoria.player.AppStartTest.Companion.shown
import kr.co.dalnoria.player.AppStartTest.Companion.texts
import kr.co.dalnoria.player.BuildConfig
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.dialog.BJInfoFragment
import kr.co.dalnoria.player.view.dialog.BJInfoMoreDialog
import kr.co.dalnoria.player.view.fragments.main.HomeFragment
import kr.co.dalnoria.player.view.fragments.main.PickPagerFragment
import kr.co.dalnoria.player.view.fragments.search.SearchPagerFragment
import kr.co.dalnoria.player.view.fragments.watch.DeclarationDialogFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.ApiServer
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.time.Duration

/** Browsing (J14-J24): each job from the launcher, as a member of the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowseTest {
    private val server = ApiServer.start(URI(BuildConfig.API_BASE_URL).port)
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop()

    @Test
    fun homeShowsTheRoomsAndTheAdultFilterAddsTheAdultRoom() {
        val main = member { shows(it, "Evening talk") }
        assertFalse(shows(main, "Late night (members)"))
        shown<HomeFragment>(main)!!.requireBinding().imageView.performClick()
        assertTrue(idleUntil { shows(main, "Late night (members)") })
    }

    @Test
    fun theLiveTabListsTheRoomsWithoutTheAdultRoom() {
        val main = member { shows(it, "Evening talk") }
        tab(main, R.id.liveFragment)
        assertTrue(idleUntil { shows(main, "Guitar covers") && shows(main, "Evening talk") })
        assertFalse(shows(main, "Late night (members)"))
    }

    @Test
    fun theRankingTabRanksTheBjs() {
        val main = member { shows(it, "Evening talk") }
        tab(main, R.id.rankingPagerFragment)
        assertTrue(idleUntil { shows(main, "Moonlight") && shows(main, "Riverside") && shows(main, "NightOwl") })
    }

    @Test
    fun searchFindsLivesAndBjs() {
        val main = member { shows(it, "Evening talk") }
        shown<HomeFragment>(main)!!.onSearchClick()
        assertTrue(idleUntil { shown<SearchPagerFragment>(main)?.view != null })
        val search = shown<SearchPagerFragment>(main)!!.binding
        search.queryEt.setText("guitar")
        search.queryEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(idleUntil { shows(main, "Guitar covers") })
        assertFalse(shows(main, "Evening talk"))
        search.setPager.currentItem = 1
        assertTrue(idleUntil { shows(main, "Riverside") })
    }

    @Test
    fun aBookmarkAddedOnTheBjCardShowsInMyPick() {
        val main = member { shows(it, "Evening talk") }
        val card = card(main, 1004, "nightowl", "NightOwl")
        card.onDelete()
        assertTrue(idleUntil { api("v1/live/bookmark", "offset=0&limit=20&adultShowYN=Y").contains("NightOwl") })
        card.popBackStack()
        tab(main, R.id.pickPagerFragment)
        assertTrue(idleUntil { shown<PickPagerFragment>(main)?.view != null })
        shown<PickPagerFragment>(main)!!.requireBinding().viewPager.currentItem = 3
        assertTrue(idleUntil { shows(main, "NightOwl") })
    }

    @Test
    fun theBjNoticeBoardShowsTheBjsNotices() {
        val main = member { shows(it, "Evening talk") }
        card(main, 1001, "moonlight", "Moonlight").onRetry()
        assertTrue(idleUntil { shows(main, "Live every evening at eight.") })
        assertFalse(shows(main, "Send requests by message."))
    }

    @Test
    fun aPoliceReportOnABjReachesTheStandIn() {
        val main = member { shows(it, "Evening talk") }
        card(main, 1002, "riverside", "Riverside").onHide()
        assertTrue(idleUntil { shown<BJInfoMoreDialog>(main)?.view != null })
        shown<BJInfoMoreDialog>(main)!!.onReportClicked()
        assertTrue(idleUntil { shown<DeclarationDialogFragment>(main)?.view != null })
        val report = shown<DeclarationDialogFragment>(main)!!
        report.binding.pairValue = "user" to app.getString(R.string.str_bad_user)
        report.binding.commentInput.setText("Insults in the chat")
        report.onOptionClick()
        assertTrue(idleUntil { api("v1/bbs/police/check", "type=user&mediaCode=&boardIdx=0").contains("overlap") })
    }

    @Test
    fun myPickDeletesASelectedBookmark() {
        api("v1/bookmark/add", "userIdx=1002")
        val main = member { shows(it, "Evening talk") }
        tab(main, R.id.pickPagerFragment)
        assertTrue(idleUntil { shown<PickPagerFragment>(main)?.view != null })
        shown<PickPagerFragment>(main)!!.requireBinding().viewPager.currentItem = 3
        assertTrue(idleUntil { fragments(main).filterIsInstance<PickFragment>().any { it.viewType == PickFragment.ViewType.BOOKMARK } })
        val pick = fragments(main).filterIsInstance<PickFragment>().first { it.viewType == PickFragment.ViewType.BOOKMARK }
        assertTrue(idleUntil { texts(pick.requireView()).contains("Riverside") })
        pick.toggleEditMode(null)
        pick.tracker.select(1002L)
        pick.deleteSelected()
        assertTrue(idleUntil { !api("v1/live/bookmark", "offset=0&limit=20&adultShowYN=Y").contains("Riverside") })
        pick.toggleEditMode(null)
        assertTrue(idleUntil { !texts(pick.requireView()).contains("Riverside") })
    }

    @Test
    fun aVoteFromTheBjNoticeBoardIsCounted() {
        val main = member { shows(it, "Evening talk") }
        card(main, 1001, "moonlight", "Moonlight").onRetry()
        assertTrue(idleUntil { shows(main, "Live every evening at eight.") })
        val list = shown<BJNoticeFragment>(main)!!.requireBinding().recyclerView
        (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? BjNoticeAdapter.BjNoticeViewHolder }.first().onMoreClick()
        assertTrue(idleUntil { shown<VoteDialog>(main)?.view != null && shows(main, "Next song?") })
        val vote = shown<VoteDialog>(main)!!
        idleUntil { vote.adapter.currentList.isNotEmpty() }
        val items = find(vote.requireView()) { it is RecyclerView && it.adapter === vote.adapter } as RecyclerView
        val ballad = (0 until items.childCount).map { items.getChildViewHolder(items.getChildAt(it)) as VoteAdapter.VoteViewHolder }.first { texts(it.itemView).contains("Ballad") }
        ballad.onToggle(vote.adapter.currentList.first { it.item.idx == 1L })
        vote.onReportDismissed()
        assertTrue(idleUntil { api("v1/vote/get", "type=channel&userIdx=1001").contains("\"totalCount\":1") })
    }

    @Test
    fun aBlockedBjIsGoneFromTheListsAfterARestart() {
        val main = member { shows(it, "Evening talk") }
        card(main, 1002, "riverside", "Riverside").onHide()
        assertTrue(idleUntil { shown<BJInfoMoreDialog>(main)?.view != null })
        shown<BJInfoMoreDialog>(main)!!.onCloseClicked()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        find(ShadowDialog.getLatestDialog().window!!.decorView) { it is TextView && it.text.toString() == "확인" && it.isShown }!!.performClick()
        val again = member { shows(it, "Evening talk") }
        tab(again, R.id.liveFragment)
        assertTrue(idleUntil { shows(again, app.getString(R.string.block_bj)) })
        assertFalse(shows(again, "Guitar covers"))
    }

    private fun member(done: (MainActivity) -> Boolean) =
        runAsMember("moonlight", "bj-pass-1") { it is MainActivity && done(it) } as MainActivity

    private fun shows(main: MainActivity, text: String) =
        (listOf(main.window.decorView) + dialogs(main)).any { v -> texts(v).any { it.contains(text) } }

    private fun dialogs(main: MainActivity): List<View> =
        fragments(main).mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView } +
            listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    private fun tab(main: MainActivity, id: Int) {
        main.findViewById<View>(id).performClick()
        idleUntil { main.navController.currentDestination?.id == id }
    }

    /** Opens the BJ card as the lists do (their rows' profile action). */
    private fun card(main: MainActivity, idx: Long, id: String, nick: String): BJInfoFragment {
        main.navController.navigate(ActionGlobalBjInfoFragment(BJInfoFragment.BJInfo(idx, id, nick, ""), "", "", ""))
        assertTrue(idleUntil { shown<BJInfoFragment>(main)?.view != null && shows(main, nick) })
        return shown<BJInfoFragment>(main)!!
    }

    /** A request of the member's own, straight to the stand-in (its state before or after a job). */
    private fun api(path: String, form: String): String {
        fun post(path: String, form: String, cookie: String?): HttpURLConnection =
            (URL(server.baseUrl() + path).openConnection() as HttpURLConnection).apply {
                cookie?.let { setRequestProperty("Cookie", it) }
                doOutput = true
                outputStream.use { it.write(form.toByteArray()) }
            }
        val login = post("v1/member/login", "id=moonlight&pw=bj-pass-1", null).inputStream.use { String(it.readBytes()) }
        val cookie = "SID=" + Regex("\"session\":\"([^\"]+)").find(login)!!.groupValues[1]
        return post(path, form, cookie).inputStream.use { String(it.readBytes()) }
    }
}
