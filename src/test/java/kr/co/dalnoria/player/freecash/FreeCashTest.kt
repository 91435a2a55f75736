package kr.co.dalnoria.player.freecash

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tnkfactory.ad.rwd.TnkCore
import kr.co.dalnoria.player.AppStartTest.Companion.runAsMember
import kr.co.dalnoria.player.AppStartTest.Companion.texts
import kr.co.dalnoria.player.BuildConfig
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.fragments.freeCash.FreeCashFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.ApiServer
import java.net.URI
import java.time.Duration

/** The free-cash tab (J42): the TNK and AdPopcorn offerwalls with the stand-ins' ads; a join grants nothing. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FreeCashTest {
    @Before
    fun freshDevice() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef") // the host's part
    }

    @Test
    fun theFreeCashTabShowsBothOfferwallsAndAJoinReachesTheStandIn() {
        val server = ApiServer.start(URI(BuildConfig.API_BASE_URL).port)
        try {
            // The stand-in's BJs are verified adults, whom the free-cash tab lets in.
            val main = runAsMember("starfield", "bj-pass-3") { it is MainActivity && SocketVmHolder.bindableState.isAuthBirthdayAdult } as MainActivity
            val hearts = SocketVmHolder.bindableState.heart
            // The free-coin banner's own call, once the member is verified.
            main.navController.navigate(R.id.action_global_freeCashFragment)
            idle { find(main.window.decorView, "Puzzle Garden") != null || find(main.window.decorView, "Quiz Cafe") != null }
            val shown = texts(main.window.decorView).toMutableList()
            val free = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first { it is FreeCashFragment } as FreeCashFragment
            free.requireBinding().tabLayout.getTabAt(1)!!.select()
            idle { (texts(main.window.decorView) - shown.toSet()).isNotEmpty() }
            shown += texts(main.window.decorView)
            assertTrue(shown.any { it.startsWith("Puzzle Garden") } && shown.any { it.startsWith("Quiz Cafe") })

            if (find(main.window.decorView, "Puzzle Garden") == null) free.requireBinding().tabLayout.getTabAt(0)!!.select()
            idle { find(main.window.decorView, "Puzzle Garden") != null }
            find(main.window.decorView, "Puzzle Garden")!!.performClick()
            idle { ShadowDialog.getLatestDialog()?.isShowing == true }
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
    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text?.toString()?.startsWith(text) == true -> generateSequence(view as View) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun idle(until: (() -> Boolean)? = null) {
        val end = System.currentTimeMillis() + if (until == null) 1_000 else 10_000
        while (until?.invoke() != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }
}
