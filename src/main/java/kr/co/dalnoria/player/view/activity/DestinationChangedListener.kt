/*
 * Reacts to each navigation change in the main activity. It plays the destination's Lottie tab
 * icon if that icon is idle, and on API 23 and up resumes the watch fragment when its fan rank
 * flag is set. It then sends a screen log and sets the bottom menu. For the five tab screens, the
 * log carries the homeTag value from before this change, and homeTag is replaced only afterward.
 * BJ info and network show the dialog menu, and unlisted destinations hide it.
 */
package kr.co.dalnoria.player.view.activity

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.airbnb.lottie.LottieDrawable
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.R

class DestinationChangedListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Only destinations with a registered icon are touched, and a running animation is left
        // alone so repeated navigation does not restart it.
        if (activity.lottieIcons.containsKey(destination.id)) {
            val animation = activity.lottieIcons[destination.id] as LottieDrawable?
            if (animation != null && !animation!!.isAnimating) {
                animation.playAnimation()
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Looks up the fragment by the watchFragment id; the resume happens only when
            // fanRankVisible is non-null and true.
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.watchFragment)
            if (fragment is WatchFragment) {
                val watchFragment = fragment as WatchFragment?
                val observableBoolean = watchFragment!!.fanRankVisible
                if (observableBoolean != null && observableBoolean.get()) {
                    watchFragment!!.resumeIfReady()
                }
            }
        }

        when (destination.id) {
            // Login sign-up keeps whatever bottom menu was already set.
            R.id.loginSignUpFragment -> {}

            R.id.homeFragment -> {
                Utility.sendScreenLog(activity.analytics, activity.contextId, activity.contextName, activity.homeTag)
                activity.homeTag = "HOME"
                activity.binding.setBottomMenu(MainActivity.MainBottomMenu.HOME)
            }

            // liveFragment sets the BJRANK tag and menu, while rankingPagerFragment below sets
            // LIVE.
            R.id.liveFragment -> {
                Utility.sendScreenLog(activity.analytics, activity.contextId, activity.contextName, activity.homeTag)
                activity.homeTag = "BJRANK"
                activity.binding.setBottomMenu(MainActivity.MainBottomMenu.BJRANK)
            }

            R.id.rankingPagerFragment -> {
                Utility.sendScreenLog(activity.analytics, activity.contextId, activity.contextName, activity.homeTag)
                activity.homeTag = "LIVE"
                activity.binding.setBottomMenu(MainActivity.MainBottomMenu.LIVE)
            }

            R.id.pickPagerFragment -> {
                Utility.sendScreenLog(activity.analytics, activity.contextId, activity.contextName, activity.homeTag)
                activity.homeTag = "PICK"
                activity.binding.setBottomMenu(MainActivity.MainBottomMenu.PICK)
            }

            R.id.profileFragment -> {
                Utility.sendScreenLog(activity.analytics, activity.contextId, activity.contextName, activity.homeTag)
                activity.homeTag = "MY"
                activity.binding.setBottomMenu(MainActivity.MainBottomMenu.MY)
            }

            R.id.bjInfoFragment, R.id.networkFragment -> activity.binding.setBottomMenu(
                MainActivity.MainBottomMenu.DIALOG)
            else -> {
                activity.binding.setBottomMenu(MainActivity.MainBottomMenu.HIDE)
            }
        }
    }
}
