package kr.co.dalnoria.player.browse

import android.content.Intent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.databinding.BannerItemBinding
import androidx.databinding.DataBindingUtil
import kr.co.dalnoria.player.AppStartTest.Companion.fragments
import kr.co.dalnoria.player.AppStartTest.Companion.freshInstall
import kr.co.dalnoria.player.AppStartTest.Companion.runAsMember
import kr.co.dalnoria.player.AppStartTest.Companion.screenshot
import kr.co.dalnoria.player.AppStartTest.Companion.tap
import kr.co.dalnoria.player.AppStartTest.Companion.texts
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.AppStartTest.Companion.waitFor
import kr.co.dalnoria.player.AppStartTest.Companion.withServer
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.fragments.banner.BannerFragment
import kr.co.dalnoria.player.view.fragments.main.HomeFragment
import kr.co.dalnoria.player.view.fragments.search.SearchPagerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The home's pop-up banner (J15) and the search screen's refusal of an empty search (J19), as a member. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BannerTest {
    /** Each test starts on a new device, which has shown no banner yet (the preferences object outlives a test). */
    @Before
    fun freshDevice() = freshInstall()

    /** J15: the member's home pops up the stand-in's banner with its page dots; clicking it opens the page the banner names. */
    @Test
    fun theHomeBannerOpensThePageItNames() = withServer { server ->
        val main = member(keepBanner = true)
        val banner = waitFor { fragments(main).filterIsInstance<BannerFragment>().firstOrNull()?.takeIf { it.view != null } }.requireBinding()
        val list = banner.listView
        val row = waitFor { list.getChildAt(0)?.let { DataBindingUtil.getBinding<BannerItemBinding>(it) } }
        assertEquals(list.adapter!!.itemCount, banner.pageIndicator.findViewById<ViewGroup>(R.id.container).childCount) // a dot a page
        screenshot(banner.root, "target/screens/banner.png")
        tap(row.loadingLayout)
        val started = waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertTrue(row.bannerData!!.bannerImage.url.startsWith(server.baseUrl() + "web/"))
        assertEquals(row.bannerData!!.bannerImage.url + "?userId=moonlight", started.dataString)
    }

    /** J19: a search with nothing typed is refused with the screen's own message once the field has focus. */
    @Test
    fun anEmptySearchIsRefusedWithItsMessage() = withServer {
        val main = member()
        tap(fragments(main).filterIsInstance<HomeFragment>().first().requireBinding().textView1) // the search bar
        val search = waitFor { fragments(main).filterIsInstance<SearchPagerFragment>().firstOrNull()?.takeIf { it.view != null } }.binding
        // The first try only focuses the field; the host's part: Robolectric's activity reports no focus of its own.
        search.queryEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(search.queryEt.isFocused)
        shadowOf(main).setCurrentFocus(search.queryEt)
        search.queryEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { texts(main.window.decorView).contains(main.getString(R.string.str_search_require)) }
    }

    private fun member(keepBanner: Boolean = false) =
        runAsMember("moonlight", "bj-pass-1", Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), keepBanner) { it is MainActivity && texts(it.window.decorView).contains("Evening talk") } as MainActivity
}
