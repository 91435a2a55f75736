/*
 * An attach listener tied to the home fragment. Whenever a WatchFragment is attached to the
 * watched FragmentManager, it subscribes the home fragment's watchLiveCallback to that fragment's
 * fanRankVisible observable, so later changes reach home. Attaching any other fragment type does
 * nothing.
 */
package kr.co.dalnoria.player.view.fragments.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment

class HomeFragmentLifecycleCallback(private val homeFragment: HomeFragment) :
    FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        // The match is on the exact runtime class, so a subclass of WatchFragment is not
        // subscribed.
        when (fragment.javaClass) {
            WatchFragment::class.java -> {
                homeFragment.run {
                    (fragment as WatchFragment).fanRankVisible.addOnPropertyChangedCallback(watchLiveCallback)
                }
            }
        }
    }
}
