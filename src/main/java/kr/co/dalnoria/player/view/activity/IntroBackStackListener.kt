/*
 * Watches IntroActivity's fragment back stack. Once the stack becomes empty, it tells the
 * IntroFragment in the R.id.introFragment container that the stack was cleared. It only receives
 * events after it is registered with the activity's supportFragmentManager.
 */
package kr.co.dalnoria.player.view.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kr.co.dalnoria.player.view.fragments.IntroFragment
import kr.co.dalnoria.player.R

class IntroBackStackListener(
    private val activity: IntroActivity
) : FragmentManager.OnBackStackChangedListener {
    fun a(f: Fragment, p: Boolean) { }

    fun b() { }

    fun c(f: Fragment, p: Boolean) { }

    fun d() { }

    override fun onBackStackChanged() {
        val b = activity.supportFragmentManager.backStackEntryCount == 0
        if (b) {
            // Any other fragment type in that container, or an empty container, is ignored.
            val f = activity.supportFragmentManager.findFragmentById(R.id.introFragment)
            if (f is IntroFragment) {
                f.onBackStackCleared()
            }
        }
    }

}
