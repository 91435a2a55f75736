package kr.co.dalnoria.player.freecash

import android.view.View
import android.widget.TextView
import com.tnkfactory.ad.rwd.TnkCore
import kr.co.dalnoria.player.AppStartTest.Companion.find
import kr.co.dalnoria.player.AppStartTest.Companion.idleUntil
import kr.co.dalnoria.player.AppStartTest.Companion.runAsMember
import kr.co.dalnoria.player.AppStartTest.Companion.texts
import kr.co.dalnoria.player.BuildConfig
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.fragments.freeCash.FreeCashFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.ApiServer
import java.net.URI

/** The free-cash tab (J42): the TNK and AdPopcorn offerwalls with the stand-ins' ads; a join grants nothing. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FreeCashTest {
    @Test
    fun theFreeCashTabShowsBothOfferwallsAndAJoinReachesTheStandIn() {
        val server = ApiServer.start(URI(BuildConfig.API_BASE_URL).port)
        try {
            // The stand-in's BJs are verified adults, whom the free-cash tab lets in.
            val main = runAsMember("starfield", "bj-pass-3") { it is MainActivity && SocketVmHolder.bindableState.isAuthBirthdayAdult } as MainActivity
            val hearts = SocketVmHolder.bindableState.heart
            // The free-coin banner's own call, once the member is verified.
            main.navController.navigate(R.id.action_global_freeCashFragment)
            idleUntil { find(main.window.decorView, "Puzzle Garden") != null || find(main.window.decorView, "Quiz Cafe") != null }
            val shown = texts(main.window.decorView).toMutableList()
            val free = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first { it is FreeCashFragment } as FreeCashFragment
            free.requireBinding().tabLayout.getTabAt(1)!!.select()
            idleUntil { (texts(main.window.decorView) - shown.toSet()).isNotEmpty() }
            shown += texts(main.window.decorView)
            assertTrue(shown.any { it.startsWith("Puzzle Garden") } && shown.any { it.startsWith("Quiz Cafe") })

            if (find(main.window.decorView, "Puzzle Garden") == null) free.requireBinding().tabLayout.getTabAt(0)!!.select()
            idleUntil { find(main.window.decorView, "Puzzle Garden") != null }
            find(main.window.decorView, "Puzzle Garden")!!.performClick()
            idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            val detail = ShadowDialog.getLatestDialog().window!!.decorView
            assertTrue(texts(detail).contains("Puzzle Garden"))
            find(detail, "Join")!!.performClick()
            assertEquals(listOf(301L), TnkCore.getOffRepository().joined)
            assertEquals(hearts, SocketVmHolder.bindableState.heart)
        } finally {
            server.stop()
        }
    }

    /** The clickable view that holds a text starting with [text]. */
    private fun find(view: View, text: String): View? = find(view) { it is TextView && it.isShown && it.text?.toString()?.startsWith(text) == true }
        ?.let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: v }
}
