/*
 * Drives the app from its launcher as a verified-adult member, follows the home pop-up banner into
 * the free-cash tab and checks that both offerwall tabs list their ads. The single test gathers
 * the texts seen on each tab into one list, because switching tabs changes what the window shows.
 * It then joins one ad in its detail dialog and checks that the member's heart count has not
 * moved. It ends with a shopping ad whose dialog loads its shop page in a WebView. The private
 * find narrows the shared text lookup to the nearest clickable ancestor, so each tap lands on the
 * view that handles it.
 */
package kr.co.dalnoria.player.freecash

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.BannerItemBinding
import com.tnkfactory.ad.basic.CpsDetailWebDialog
import kr.co.dalnoria.player.AppStartTest.Companion.find
import kr.co.dalnoria.player.AppStartTest.Companion.fragments
import kr.co.dalnoria.player.AppStartTest.Companion.idle
import kr.co.dalnoria.player.AppStartTest.Companion.idleUntil
import kr.co.dalnoria.player.AppStartTest.Companion.runAsMember
import kr.co.dalnoria.player.AppStartTest.Companion.tap
import kr.co.dalnoria.player.AppStartTest.Companion.texts
import kr.co.dalnoria.player.AppStartTest.Companion.waitFor
import kr.co.dalnoria.player.AppStartTest.Companion.withServer
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.fragments.banner.BannerFragment
import kr.co.dalnoria.player.view.fragments.freeCash.FreeCashFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The free-cash tab (J42): the TNK and AdPopcorn offerwalls with the stand-ins' ads; a join grants nothing. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FreeCashTest {
    @Test
    fun theHomeBannerOpensTheFreeCashTabWithBothOfferwallsAndAJoinGrantsNothing() = withServer {
        // The stand-in's BJs are verified adults, whom the free-cash tab lets in.
        val main = runAsMember("starfield", "bj-pass-3", Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), keepBanner = true) { it is MainActivity && SocketVmHolder.bindableState.isAuthBirthdayAdult } as MainActivity
        // The heart count is read before any tap, because the join below is checked against this
        // value and a later read could already include a grant.
        val hearts = SocketVmHolder.bindableState.heart
        // The home's pop-up banner: its second page is the free-coin banner.
        val banner = waitFor { fragments(main).filterIsInstance<BannerFragment>().firstOrNull()?.takeIf { it.view != null } }
        // Position 1 is the banner list's second page, the free-coin banner.
        val list = banner.requireBinding().listView
        list.smoothScrollToPosition(1) // the user's swipe
        // smoothScrollToPosition only starts the scroll, so the row's view holder and its binding
        // are waited for rather than read at once.
        val row = waitFor { list.findViewHolderForAdapterPosition(1)?.itemView?.let { DataBindingUtil.getBinding<BannerItemBinding>(it) } }
        assertTrue(row.bannerData!!.bannerImage.url.contains("freecoin"))
        tap(row.loadingLayout)
        idleUntil { find(main.window.decorView, "Puzzle Garden") != null || find(main.window.decorView, "Quiz Cafe") != null }
        // The first tab's texts are kept now, because opening the second tab changes what the
        // window shows, and the check below needs the ads of both tabs.
        val shown = texts(main.window.decorView).toMutableList()
        val free = waitFor { fragments(main).filterIsInstance<FreeCashFragment>().firstOrNull() }
        tap(free.requireBinding().tabLayout.getTabAt(1)!!.view)
        // Waits until a text not seen on the first tab appears, which means the second tab's list
        // has drawn.
        idleUntil { (texts(main.window.decorView) - shown.toSet()).isNotEmpty() }
        shown += texts(main.window.decorView)
        assertTrue(shown.any { it.startsWith("Puzzle Garden") } && shown.any { it.startsWith("Quiz Cafe") })

        // After the tab switch the first tab's ad may be off screen, so tab 0 is tapped again only
        // in that case.
        if (find(main.window.decorView, "Puzzle Garden") == null) tap(free.requireBinding().tabLayout.getTabAt(0)!!.view) // the TNK tab
        tap(waitFor { find(main.window.decorView, "Puzzle Garden") })
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val detail = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(texts(detail).contains("Puzzle Garden"))
        val join = find(detail, "Join")!!
        tap(join)
        assertFalse(join.isEnabled) // the detail shows the join as made
        assertEquals(hearts, SocketVmHolder.bindableState.heart)
        val back = ShadowDialog.getLatestDialog() // the member leaves the detail with the back key
        // A back key press is a down event followed by an up event, and both are sent so the
        // dialog sees one whole press.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) back.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        idle()

        // A shopping (CPS) ad opens its shop page; its page control reads page 1 of 1.
        assertTrue(texts(main.window.decorView).windowed(2).contains(listOf("1 / ", "1")))
        // find returns the clickable ancestor of the text, so the tap reaches the handler of the
        // ad's row.
        tap(find(main.window.decorView, "Linen Shirt")!!)
        val shop = waitFor { ShadowDialog.getLatestDialog() as? CpsDetailWebDialog }
        assertTrue(shop.isShowing)
        // The WebView is found by its type inside the dialog, and lastLoadedUrl is Robolectric's
        // record of the last URL it was asked to load.
        assertEquals("https://shop.example.com/linen-shirt", shadowOf(find(shop.window!!.decorView) { it is WebView } as WebView).lastLoadedUrl)
    }

    /** The clickable view that holds a text starting with [text]. */
    private fun find(view: View, text: String): View? = find(view) { it is TextView && it.isShown && it.text?.toString()?.startsWith(text) == true }
        ?.let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: v }
}
