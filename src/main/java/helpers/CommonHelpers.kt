/*
 * Helpers for moving between screens from a fragment. The wrapper looks up the nav controller anew
 * on each call, so it works only while the fragment sits in a navigation host. The verification
 * method builds a page address from the stored app config and opens it in the in-app web view.
 */
package helpers

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import kr.co.dalnoria.player.LoginSignUpArgs
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.ProvisionType
import app.util.Helpers

/** Navigation of the room's sheets: the fragment's nav controller and the common destinations. */
object CommonHelpers {
    fun simpleNavController(fragment: Fragment) = SimpleNavController(fragment)

    class SimpleNavController(private val fragment: Fragment) {
        // This is a getter, not a stored value: each call runs findNavController, which throws
        // when the fragment has no NavController.
        private val navController: NavController get() = NavHostFragment.findNavController(fragment)

        fun navigate(directions: NavDirections) = navController.navigate(directions)

        fun navigate(resId: Int, args: Bundle?) = navController.navigate(resId, args)

        /** The login / sign-up screen for [provisionType]. */
        fun navigateToProvision(provisionType: ProvisionType, isCloseDialog: Boolean) =
            navController.navigate(LoginSignUpArgs(provisionType, isCloseDialog))

        /** The adult (identity) verification page. */
        fun navigateToAuthentication() {
            val configApp = AppPreferences.getInstance(fragment.requireContext()).configApp
            // The as String cast throws when findLink returns null or a non-string value.
            val url = Utility.buildUrl(configApp, Helpers.findLink(configApp, "adultAuth") as String, SocketVmHolder.userInfo, null)
            fragment.startActivity(WebViewActivity.newIntent(fragment.requireActivity(), url, fragment.getString(R.string.str_web_view_adult_title), R.drawable.ic_web_view_title, false))
        }
    }
}
