/*
 * Drives the app's browsing screens under Robolectric with native graphics, against an ApiServer
 * that each test instance starts on the port of BuildConfig.API_BASE_URL and stops after the test.
 * Every test logs in through member, then moves only by tapping the screens' own controls, found
 * through tab, pick, openBjCard and row. It waits with idleUntil or waitFor until the expected
 * text shows, because network replies and list rebinds land on later looper turns. Where a job
 * changes data, api checks the result on the server apart from the UI: it logs in on its own and
 * posts a form with that session's cookie. shows searches the activity's window and any dialog
 * windows, since dialogs draw outside the activity's decor view.
 */
package kr.co.dalnoria.player.browse

import kr.co.dalnoria.player.view.adapter.VoteAdapter
import kr.co.dalnoria.player.view.dialog.VoteDialog
import kr.co.dalnoria.player.view.fragments.bjNotice.BJNoticeFragment
import kr.co.dalnoria.player.view.fragments.main.PickFragment
import android.os.Looper
import android.widget.TextView
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BjSearchItemBinding
import app.databinding.DeclarationBinding
import app.databinding.DialogBindingImpl
import app.databinding.ListItemBinding2
import app.databinding.PickFragmentBinding
import kr.co.dalnoria.player.AppStartTest.Companion.drag
import kr.co.dalnoria.player.AppStartTest.Companion.find
import kr.co.dalnoria.player.AppStartTest.Companion.onScreen
import kr.co.dalnoria.player.AppStartTest.Companion.openBjCard
import kr.co.dalnoria.player.AppStartTest.Companion.fragments
import kr.co.dalnoria.player.AppStartTest.Companion.idleUntil
import kr.co.dalnoria.player.AppStartTest.Companion.runAsMember
import kr.co.dalnoria.player.AppStartTest.Companion.screenshot
import kr.co.dalnoria.player.AppStartTest.Companion.shown
import kr.co.dalnoria.player.AppStartTest.Companion.tap
import kr.co.dalnoria.player.AppStartTest.Companion.texts
import kr.co.dalnoria.player.AppStartTest.Companion.waitFor
import kr.co.dalnoria.player.AppStartTest.Companion.wordsOn
import kr.co.dalnoria.player.BuildConfig
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.dialog.BJInfoFragment
import kr.co.dalnoria.player.view.dialog.BJInfoMoreDialog
import kr.co.dalnoria.player.view.fragments.main.HomeFragment
import kr.co.dalnoria.player.view.fragments.main.LiveFragment
import kr.co.dalnoria.player.view.fragments.main.PickPagerFragment
import kr.co.dalnoria.player.view.fragments.main.RankingFragment
import kr.co.dalnoria.player.view.fragments.search.SearchBJFragment
import kr.co.dalnoria.player.view.fragments.search.SearchLiveFragment
import kr.co.dalnoria.player.view.fragments.search.SearchPagerFragment
import kr.co.dalnoria.player.view.fragments.watch.DeclarationDialogFragment
import androidx.databinding.DataBindingUtil
import app.databinding.RankingItemBinding2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.ApiServer
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.time.Duration

/** Browsing (J14-J24): each job from the launcher by the screens' controls, as a member of the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowseTest {
    /**
     * Started in a field initialiser, so JUnit's new instance for each test method gets its own
     * server; the port comes from the app's base URL so the app's own requests reach it.
     */
    private val server = ApiServer.start(URI(BuildConfig.API_BASE_URL).port)
    /**
     * A getter, not a stored value, so each read returns the application Robolectric set up for
     * the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Stops the server after each test so the next instance can start on the same port.
     */
    @After
    fun stop() = server.stop()

    @Test
    fun homeShowsTheRoomsAndTheAdultFilterAddsTheAdultRoom() {
        // member returns only once the home list shows this room, so the screenshot and the checks
        // below see loaded rows.
        val main = member { shows(it, "Evening talk") }
        screenshot(main.window.decorView, "target/screens/home.png")
        // Before the filter is switched on, the adult room must be absent from every window.
        assertFalse(shows(main, "Late night (members)"))
        // The home's toolbar lies under the main screen's bottom navigation until the shell's layout places it.
        shown<HomeFragment>(main)!!.requireBinding().imageView.let(::tap)
        // The filter's tap reloads the list, so the adult room shows only on a later looper turn;
        // idleUntil's result is the last value of the condition.
        assertTrue(idleUntil { shows(main, "Late night (members)") })
    }

    /** J16: the sort tabs order the rooms (newest, most viewers); a row's BJ opens the BJ's card. */
    @Test
    fun theLiveTabSortsTheRoomsWithoutTheAdultRoom() {
        // The same login as the other tests; the tab switch below happens only after the home has
        // loaded.
        val main = member { shows(it, "Evening talk") }
        tab(main, R.id.liveFragment)
        // Both rooms must be listed before the sort taps, or firstRow could read an empty list.
        assertTrue(idleUntil { shows(main, "Guitar covers") && shows(main, "Evening talk") })
        assertFalse(shows(main, "Late night (members)"))
        // The LiveFragment's binding exists only once its view is created, hence the wait on a
        // non-null view.
        val live = waitFor { shown<LiveFragment>(main)?.takeIf { it.view != null } }.binding
        // Sorting by viewers puts Guitar covers first, so on the server's data it has more viewers
        // than Evening talk.
        tap(live.countText)
        assertTrue(idleUntil { firstRow(live.liveList).contains("Guitar covers") })
        // Sorting by newest puts Evening talk back on top.
        tap(live.titleText)
        assertTrue(idleUntil { firstRow(live.liveList).contains("Evening talk") })
        screenshot(main.window.decorView, "target/screens/live.png")
        // At this point the first row is Evening talk's, so its BJ control opens the card of
        // moonlight.
        tap(live.liveList.getChildAt(0).findViewById<View>(R.id.liveRowBj))
        assertTrue(idleUntil { shown<BJInfoFragment>(main)?.view != null && shows(main, "moonlight") })
    }

    /** J17: the watch tab ranks by watchers; a row's bookmark, after the list loads again, adds and then removes the bookmark, each shown on the row and told. */
    @Test
    fun theRankingTabRanksTheBjsAndBookmarksThem() {
        // Records a play of media M1002 as the member before the app starts, so the ranking the
        // app loads already includes it.
        api("v1/live/play", "mediaCode=M1002")
        val main = member { shows(it, "Evening talk") }
        tab(main, R.id.rankingPagerFragment)
        assertTrue(idleUntil { shows(main, "Moonlight") && shows(main, "Riverside") })
        // The ranking pager keeps several RankingFragments; only the one whose view is shown is
        // the visible page.
        val ranking = waitFor { fragments(main).filterIsInstance<RankingFragment>().firstOrNull { it.view?.isShown == true } }.requireBinding()
        assertTrue(idleUntil { firstRow(ranking.rankingList).contains("Moonlight") })
        // A row's expand control, once tapped, says what the next tap does.
        val first = DataBindingUtil.getBinding<RankingItemBinding2>(ranking.rankingList.getChildAt(0))!!
        // Taps the first row's expand control; afterwards its only word must be the collapse
        // label.
        tap(first.selectLayout)
        assertTrue(idleUntil { wordsOn(first.selectLayout) == listOf(app.getString(R.string.str_collapse)) })
        // Switching to the third sort must bring Riverside to the top.
        tap(ranking.thirdText)
        screenshot(main.window.decorView, "target/screens/ranking.png")
        assertTrue(idleUntil { firstRow(ranking.rankingList).contains("Riverside") })
        // Tapped again, the sort loads the list again with the same rows.
        pause()
        tap(ranking.thirdText)
        // Waits until the list stops animating, so the row bound next is the settled row and not
        // one about to be replaced.
        idleUntil { !ranking.rankingList.isAnimating && firstRow(ranking.rankingList).contains("Riverside") }
        val row = DataBindingUtil.getBinding<RankingItemBinding2>(ranking.rankingList.getChildAt(0))!!
        // A lambda, so each call reads the drawable set now; a bookmark toggle replaces the image.
        val icon = { shadowOf(row.bookmarkImage.drawable).createdFromResId }
        assertEquals(R.drawable.ic_bookmark_off, icon())
        // The row's menu toggles the bookmark; the toast text and the server's list must both
        // agree.
        tap(row.menuLayout)
        assertTrue(idleUntil { shows(main, "Riverside was bookmarked.") })
        // Checks the server's bookmark list directly, independent of what the row shows.
        assertTrue(api("v1/live/bookmark", "offset=0&limit=20&adultShowYN=Y").contains("Riverside"))
        assertTrue(idleUntil { icon() == R.drawable.ic_bookmark_on })
        // Another debounce pause, or the removal tap would be dropped as a repeat.
        pause()
        // The second tap on the same row removes the bookmark again.
        tap(row.menuLayout)
        assertTrue(idleUntil { shows(main, "The bookmark was removed.") })
        assertFalse(api("v1/live/bookmark", "offset=0&limit=20&adultShowYN=Y").contains("Riverside"))
        assertTrue(idleUntil { icon() == R.drawable.ic_bookmark_off })
    }

    @Test
    fun searchFindsLivesAndBjs() {
        val main = member { shows(it, "Evening talk") }
        // textView1 is the home's search bar; tapping it opens the search pager.
        shown<HomeFragment>(main)!!.requireBinding().textView1.let(::tap)
        assertTrue(idleUntil { shown<SearchPagerFragment>(main)?.view != null })
        val search = shown<SearchPagerFragment>(main)!!.binding
        // On the server's data "river" matches Guitar covers but not Evening talk, which the wait
        // below relies on.
        search.queryEt.setText("river")
        search.queryEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(idleUntil { shows(main, "Guitar covers") && !shows(main, "Evening talk") })
        screenshot(main.window.decorView, "target/screens/search.png")
        // Tab 1 holds the BJ results; tab 0 the live results.
        tap(search.tabLayout.getTabAt(1)!!.view)
        assertTrue(idleUntil { shown<SearchBJFragment>(main)?.view?.let(::texts).orEmpty().contains("Riverside") })
        screenshot(main.window.decorView, "target/screens/search_bj.png")
        // J20: a result's card bookmarks the BJ and the row shows it; the row's own bookmark then removes it.
        val list = shown<SearchBJFragment>(main)!!.binding.resultList
        // row waits until a child view of the list shows Riverside, then taps it to open the BJ
        // card.
        tap(row(list, "Riverside"))
        tap(waitFor { shown<BJInfoFragment>(main)?.takeIf { it.view != null } }.requireBinding().follow)
        assertTrue(idleUntil { shows(main, "Riverside was bookmarked.") })
        // Closes the card and returns to the search results.
        main.onBackPressedDispatcher.onBackPressed()
        // The row is looked up again after the card closes, since the list may have rebound its
        // views meanwhile.
        val result = DataBindingUtil.getBinding<BjSearchItemBinding>(row(list, "Riverside"))!!
        val icon = { shadowOf(result.imageView3.drawable).createdFromResId }
        assertTrue(idleUntil { icon() == R.drawable.ic_bookmark_on })
        // The row's own bookmark control removes what the card added, and the server's list is
        // checked afterwards.
        tap(result.frameLayout)
        assertTrue(idleUntil { icon() == R.drawable.ic_bookmark_off })
        assertFalse(api("v1/live/bookmark", "offset=0&limit=20&adultShowYN=Y").contains("Riverside"))
        // A search with no result says so under its heading and count, on both tabs.
        search.queryEt.setText("nobody")
        search.queryEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Heading, count and empty message; both tabs must show all three.
        val none = listOf("'nobody' 검색 결과", "0개", app.getString(R.string.str_search_empty))
        assertTrue(idleUntil { shown<SearchBJFragment>(main)?.view?.let(::texts).orEmpty().containsAll(none) })
        screenshot(main.window.decorView, "target/screens/search_none.png")
        // Back to the live results tab, which must show the same empty state.
        tap(search.tabLayout.getTabAt(0)!!.view)
        assertTrue(idleUntil { shown<SearchLiveFragment>(main)?.view?.let(::texts).orEmpty().containsAll(none) })
    }

    /** J20: the card shows the BJ's counts; its bookmark adds the BJ to My Pick's bookmark tab. */
    @Test
    fun aBookmarkAddedOnTheBjCardShowsInMyPick() {
        val main = member { shows(it, "Evening talk") }
        // openBjCard opens the named BJ's card and returns its fragment.
        val card = openBjCard(main, "Moonlight").requireBinding()
        // The counts arrive with the card's data, so the wait matches part of a text rather than a
        // whole text.
        assertTrue(idleUntil { texts(card.root).any { it.contains("좋아요 52") } })
        screenshot(card.root, "target/screens/card.png")
        // Closes the first card before opening another.
        main.onBackPressedDispatcher.onBackPressed()
        val other = openBjCard(main, "NightOwl").requireBinding()
        // NightOwl starts without a bookmark, so the tap below adds one.
        assertEquals(R.drawable.ic_bookmark_off, shadowOf(other.follow.drawable).createdFromResId)
        tap(other.follow)
        // Both the toast and the card's icon must change before the server is asked.
        assertTrue(idleUntil { shows(main, "NightOwl was bookmarked.") && shadowOf(other.follow.drawable).createdFromResId == R.drawable.ic_bookmark_on })
        assertTrue(api("v1/live/bookmark", "offset=0&limit=20&adultShowYN=Y").contains("NightOwl"))
        main.onBackPressedDispatcher.onBackPressed()
        // Page 3 of My Pick is the bookmark tab, which must now list NightOwl.
        pick(main, 3)
        assertTrue(idleUntil { shows(main, "NightOwl") })
    }

    /** J22: the card's notice board lists the BJ's notices. */
    @Test
    fun theBjNoticeBoardShowsTheBjsNotices() {
        val main = member { shows(it, "Evening talk") }
        // On the card, year opens the BJ's notice board.
        tap(openBjCard(main, "Moonlight").requireBinding().year)
        assertTrue(idleUntil { shows(main, "Live every evening at eight.") })
        // This notice must not appear on the board the test opened.
        assertFalse(shows(main, "Send requests by message."))
        screenshot(main.window.decorView, "target/screens/notices.png")
    }

    /** J23: the card's more menu reports the BJ with a reason and a comment. */
    @Test
    fun aPoliceReportOnABjReachesTheStandIn() {
        val main = member { shows(it, "Evening talk") }
        // On the card, pic3 opens the more menu.
        tap(openBjCard(main, "Riverside").requireBinding().pic3)
        // The cast to the generated binding class exposes container and footerLayout, the menu's
        // report and block rows.
        val more = waitFor { shown<BJInfoMoreDialog>(main)?.takeIf { it.view != null } }.requireBinding() as DialogBindingImpl
        screenshot(more.root, "target/screens/card_more.png")
        // container opens the report form.
        tap(more.container)
        val report = waitFor { shown<DeclarationDialogFragment>(main)?.takeIf { it.view != null } }.binding as DeclarationBinding
        // Tapping the form's root opens the sheet of reasons, found as the latest dialog that
        // holds a RecyclerView.
        tap(report.rootLayout)
        val sheet = waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { d -> find(d) { it is RecyclerView } } }
        // The last reason: the user drags the sheet up and scrolls its list to it.
        val reason = waitFor({ drag(sheet, -sheet.rootView.height / 3) }) { find(sheet) { it is TextView && it.text.toString() == app.getString(R.string.str_etc) && onScreen(it) } }
        // The reason is tapped only once it is visible on screen, as a user would.
        tap(reason)
        // "Insults in the chat" is 19 characters, so the counter must read 19/500.
        report.commentInput.setText("Insults in the chat")
        // Also waits until the form has scrolled, so the comment field and counter are in view for
        // the screenshot.
        idleUntil { report.mScrollY > 0 && texts(report.root).contains("19/500") }
        screenshot(report.root, "target/screens/report.png")
        // mboundView8 is the form's send control.
        tap(report.mboundView8)
        // The test takes "overlap" in the police check's reply for the same BJ as the sign that
        // the server has stored the report.
        assertTrue(idleUntil { api("v1/bbs/police/check", "type=user&mediaCode=&boardIdx=0").contains("overlap") })
    }

    /** J18: edit mode selects the bookmarks by select-all and deletes them. */
    @Test
    fun myPickSelectsAllBookmarksAndDeletesThem() {
        // Bookmarks two BJs through the API before the app starts, so My Pick's bookmark tab opens
        // with both.
        api("v1/bookmark/add", "userIdx=1002")
        api("v1/bookmark/add", "userIdx=1004")
        val main = member { shows(it, "Evening talk") }
        // Page 3 is the bookmark tab.
        val pick = pick(main, 3)
        assertTrue(idleUntil { texts(pick.requireView()).containsAll(listOf("Riverside", "NightOwl")) })
        val binding = pick.requireBinding() as PickFragmentBinding
        tap(binding.editButton)
        tap(binding.selectAllText)
        // Select-all selects both rows and switches its own label to the unlock text.
        assertTrue(idleUntil { pick.tracker.selection.size() == 2 && binding.selectAllText.text == app.getString(R.string.str_all_unlock) })
        screenshot(main.window.decorView, "target/screens/pick_edit.png")
        // Debounce pause, or the second select-all tap would be dropped.
        pause()
        tap(binding.selectAllText)
        // Tapped again, select-all clears the selection.
        assertTrue(idleUntil { pick.tracker.selection.size() == 0 })
        // In edit mode a row tap selects just that row.
        tap(row(binding.recyclerView, "Riverside"))
        assertTrue(idleUntil { pick.tracker.selection.size() == 1 })
        // The bottom bar deletes the selected bookmarks.
        tap(binding.bottomBar)
        assertTrue(idleUntil { shows(main, "The bookmark was removed.") })
        assertFalse(api("v1/live/bookmark", "offset=0&limit=20&adultShowYN=Y").contains("Riverside"))
        // Only the deleted row leaves the list; NightOwl stays.
        assertTrue(idleUntil { !texts(pick.requireView()).contains("Riverside") && texts(pick.requireView()).contains("NightOwl") })
        // The deleted row's key is let go: nothing stays selected, the bar counts none.
        assertTrue(idleUntil { pick.tracker.selection.isEmpty && texts(binding.bottomBar) == listOf("0 " + app.getString(R.string.str_delete)) })
    }

    /** J18: a fan hidden in edit mode moves to the hidden fans' tab. */
    @Test
    fun myPickHidesAFanIntoTheHiddenTab() {
        // Sends 10 hearts on media M1002 before the app starts; the test expects this to put
        // Riverside on the fans page.
        api("v1/live/spon", "mediaCode=M1002&heart=10")
        val main = member { shows(it, "Evening talk") }
        // Page 0 is the fans tab.
        val pick = pick(main, 0)
        val binding = pick.requireBinding()
        assertTrue(idleUntil { texts(pick.requireView()).contains("Riverside") })
        tap(binding.editButton)
        tap(row(binding.recyclerView, "Riverside"))
        tap(binding.bottomBar)
        assertTrue(idleUntil { shows(main, "Hidden from the fan list.") })
        // Asks the server for hidden fans only, which must now include Riverside.
        assertTrue(api("v1/live/fan", "offset=0&limit=20&adultShowYN=Y&hideOnly=Y").contains("Riverside"))
        // The hidden tab's clickable area is waited for until it is shown.
        val hiddenTab = waitFor { pick.requireView().findViewById<View>(R.id.listHideTabClickable).takeIf { it.isShown } }
        tap(hiddenTab)
        assertTrue(idleUntil { texts(pick.requireView()).contains("Riverside") })
    }

    /** J24: the vote icon of a notice opens the vote; a vote is counted and shown. */
    @Test
    fun aVoteFromTheBjNoticeBoardIsCounted() {
        val main = member { shows(it, "Evening talk") }
        tap(openBjCard(main, "Moonlight").requireBinding().year)
        assertTrue(idleUntil { shows(main, "Live every evening at eight.") })
        val list = shown<BJNoticeFragment>(main)!!.requireBinding().recyclerView
        // Waits for a notice whose container is clickable, the one that opens a vote.
        val notice = waitFor { list.getChildAt(0)?.let { DataBindingUtil.getBinding<ListItemBinding2>(it) }?.takeIf { it.containerLayout.isClickable } }
        tap(notice.containerLayout)
        // The vote dialog and its question must both be showing before its options are read.
        assertTrue(idleUntil { shown<VoteDialog>(main)?.view != null && shows(main, "Next song?") })
        val vote = shown<VoteDialog>(main)!!
        // The options load after the dialog opens; the rows exist only once the adapter's list is
        // filled.
        idleUntil { vote.adapter.currentList.isNotEmpty() }
        // The stand-in's vote ends 3 days and 30 minutes away: the time left is told in days.
        val left = vote.requireBinding().subtitleView.text.toString()
        // Only the day count is fixed; the minutes are matched with \d+ because time passes
        // between the server's setup and this check.
        assertTrue(left, Regex("3일 \\d+분").matches(left))
        // Picks the RecyclerView backed by the vote's own adapter, so another list in the dialog
        // cannot be taken by mistake.
        val items = find(vote.requireView()) { it is RecyclerView && it.adapter === vote.adapter } as RecyclerView
        tap(row(items, "Ballad"))
        screenshot(vote.requireView(), "target/screens/vote.png")
        // headerLayout sends the selected option as the vote.
        tap(vote.requireBinding().headerLayout)
        assertTrue(idleUntil { shows(main, "Your vote was counted.") })
        // The server's vote record for this channel must now count exactly one vote.
        assertTrue(api("v1/vote/get", "type=channel&userIdx=1001").contains("\"totalCount\":1"))
        // The dialog's count text is the string resource formatted with "1".
        assertTrue(idleUntil { texts(vote.requireView()).contains(app.getString(R.string.str_vote_count, "1")) })
    }

    /** J21: the card's more menu blocks the BJ; after a restart the lists hide the BJ's room. */
    @Test
    fun aBlockedBjIsGoneFromTheListsAfterARestart() {
        val main = member { shows(it, "Evening talk") }
        // pic3 opens the card's more menu, as in the report test.
        tap(openBjCard(main, "Riverside").requireBinding().pic3)
        val more = waitFor { shown<BJInfoMoreDialog>(main)?.takeIf { it.view != null } }.requireBinding() as DialogBindingImpl
        // footerLayout starts blocking the BJ, which asks for a confirmation.
        tap(more.footerLayout)
        // Confirms through the shown button of the latest dialog.
        tap(waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { d -> find(d) { it is TextView && it.text.toString() == "확인" && it.isShown } } })
        // member runs the app again as the same member, so the lists below are loaded fresh after
        // the block.
        val again = member { shows(it, "Evening talk") }
        tab(again, R.id.liveFragment)
        // The live list shows the block label where the blocked BJ's room would be, and Guitar
        // covers is gone.
        assertTrue(idleUntil { shows(again, app.getString(R.string.block_bj)) })
        assertFalse(shows(again, "Guitar covers"))
    }

    /**
     * runAsMember logs in and returns the activity that meets the condition; the cast holds
     * because the condition accepts only MainActivity.
     */
    private fun member(done: (MainActivity) -> Boolean) =
        runAsMember("moonlight", "bj-pass-1") { it is MainActivity && done(it) } as MainActivity

    /**
     * True if any text in the activity's window or any dialog window contains text as a substring.
     */
    private fun shows(main: MainActivity, text: String) =
        (listOf(main.window.decorView) + dialogs(main)).any { v -> texts(v).any { it.contains(text) } }

    /**
     * DialogFragments' windows, plus only the latest plain Dialog and only while it is showing,
     * since Robolectric tracks only that one.
     */
    private fun dialogs(main: MainActivity): List<View> =
        fragments(main).mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView } +
            listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    /** Lets a control's tap guard (its debounce interval) pass, as a user's next tap would. */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

    /** The texts of a list's first row. */
    private fun firstRow(list: RecyclerView): List<String> = list.getChildAt(0)?.let(::texts).orEmpty()

    /** The row of [list] that shows [text]. */
    private fun row(list: RecyclerView, text: String): View =
        waitFor { (0 until list.childCount).map(list::getChildAt).firstOrNull { texts(it).contains(text) } }

    /** The bottom navigation's tab (the main screen's own control, pressed as its item). */
    private fun tab(main: MainActivity, id: Int) {
        // Taps the bottom navigation's item, whose id is also the destination's id.
        tap(main.findViewById(id))
        // Waits until the navigation controller has reached that destination, so the next lookup
        // finds the new screen.
        idleUntil { main.navController.currentDestination?.id == id }
    }

    /** My Pick's page [index] (0 fans, 1 gifts, 2 watched, 3 bookmarks), opened by its tab. */
    private fun pick(main: MainActivity, index: Int): PickFragment {
        // Opens My Pick through the bottom navigation first.
        tab(main, R.id.pickPagerFragment)
        val pager = waitFor { shown<PickPagerFragment>(main)?.takeIf { it.view != null } }.requireBinding()
        tap(pager.tabLayout.getTabAt(index)!!.view)
        // Assumes the tabs follow PickFragment.ViewType's order; an index beyond the enum throws.
        val type = PickFragment.ViewType.values()[index]
        // The pager keeps several PickFragments; the one wanted has the page's type and a shown
        // view.
        return waitFor { fragments(main).filterIsInstance<PickFragment>().firstOrNull { it.viewType == type && it.view?.isShown == true } }
    }

    /** A request of the member's own, straight to the stand-in (its state before or after a job). */
    private fun api(path: String, form: String): String {
        // Setting doOutput makes HttpURLConnection send a POST, and the form is written as its
        // body.
        fun post(path: String, form: String, cookie: String?): HttpURLConnection =
            (URL(server.baseUrl() + path).openConnection() as HttpURLConnection).apply {
                cookie?.let { setRequestProperty("Cookie", it) }
                doOutput = true
                outputStream.use { it.write(form.toByteArray()) }
            }
        // Logs in anew on each call and reads the session from the reply's JSON by regex; the !!
        // throws if the reply holds none.
        val login = post("v1/member/login", "id=moonlight&pw=bj-pass-1", null).inputStream.use { String(it.readBytes()) }
        // The session is passed as the SID cookie, so the request runs as moonlight.
        val cookie = "SID=" + Regex("\"session\":\"([^\"]+)").find(login)!!.groupValues[1]
        // Reading inputStream sends the request and returns the body; HttpURLConnection throws on
        // an error status instead.
        return post(path, form, cookie).inputStream.use { String(it.readBytes()) }
    }
}
