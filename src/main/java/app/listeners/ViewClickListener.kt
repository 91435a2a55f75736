/*
 * Dispatches clicks for many unrelated screens from one class, keyed by kind. Kinds 0 to 3 hand
 * the target and view to ad-SDK static helpers, 4 selects a tab, and 5, 9 and the fallback open an
 * adult-auth web page. Kind 6 opens either the login flow or the heart shop, 7 closes the intro
 * screen's activity, and 8 sends a gift and closes its dialog. The target is cast when the click
 * arrives, and any kind above 9 falls to the MoreDialog branch.
 */
package app.listeners

import android.view.View
import androidx.navigation.fragment.findNavController
import com.tnkfactory.ad.TnkAdListModel
import com.tnkfactory.ad.basic.AdDetailWebView
import com.tnkfactory.ad.basic.AdListDetailView
import com.tnkfactory.ad.basic.ITnkHeaderImpl
import com.tnkfactory.ad.basic.TnkAdListCpsBasic
import com.tnkfactory.ad.basic.TnkCpsMyDialog
import kr.co.dalnoria.player.LoginSignUpArgs
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.UserSessionHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.view.dialog.ItemGiftDialog
import kr.co.dalnoria.player.view.fragments.IntroFragment
import kr.co.dalnoria.player.view.fragments.heart.HeartContinuityDialog
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.ProvisionType
import kr.co.dalnoria.player.view.fragments.mission.MissionRequestBottomSheetDialog
import kr.co.dalnoria.player.view.fragments.watch.MoreDialog
import kr.co.dalnoria.player.R
import app.util.Helpers

// Click listener that routes to the handler chosen by [kind].
class ViewClickListener(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> AdDetailWebView.b(target as AdDetailWebView, view)
            1 -> AdListDetailView.d(target as AdListDetailView, view)
            2 -> ITnkHeaderImpl.a(target as TnkAdListModel, view)
            3 -> TnkAdListCpsBasic.a(target as TnkAdListCpsBasic, view)
            4 -> (target as TnkCpsMyDialog).onTabSelected(view)
            5 -> {
                val activity = target as MainActivity
                // Kinds 5, 9 and the last branch build the same adult-auth page URL from the
                // app config's links and the current member. They differ only in where the config
                // and context come from.
                val url = Utility.buildUrl(
                    activity.appPrefs.configApp,
                    Helpers.findLink(activity.appPrefs.configApp, "adultAuth"),
                    UserSessionHolder.sessionInfo,
                    null
                )
                val title = activity.getString(R.string.str_web_view_adult_title)
                activity.startActivity(WebViewActivity.newIntent(activity, url, title, 2131231389, false, 40))
            }
            6 -> {
                val fragment = target as ItemGiftDialog
                // When UserSessionHolder reports that provisions are required, navigation goes to
                // the login/sign-up destination with ProvisionType.DEFAULT and true. Otherwise the
                // hosting MainActivity opens the heart shop.
                if (UserSessionHolder.isProvisionRequired()) {
                    val navController = fragment.findNavController()
                    val type = ProvisionType.DEFAULT
                    // Navigates with the provision type as argument.
                    navController.navigate(LoginSignUpArgs(type, true))
                } else {
                    (fragment.requireActivity() as MainActivity).openHeartShop()
                }
            }
            // activity is null once the fragment is detached, and in that case the click does
            // nothing.
            7 -> (target as IntroFragment).activity?.finish()
            8 -> {
                val dialog = target as HeartContinuityDialog
                // The selection is applied while the dialog is still open, before it is popped
                // runs.
                dialog.sendGiftToWatch()
                dialog.popBackStack()
            }
            9 -> {
                val dialog = target as MissionRequestBottomSheetDialog
                val activity = dialog.requireActivity()
                // Unlike kind 5, the preferences are loaded through the application context, so
                // this branch needs no MainActivity reference.
                val appConfig = AppPreferences.getInstance(activity.applicationContext)
                val url = Utility.buildUrl(
                    appConfig.configApp,
                    Helpers.findLink(appConfig.configApp, "adultAuth"),
                    UserSessionHolder.sessionInfo,
                    null
                )
                val title = dialog.getString(R.string.str_web_view_adult_title)
                // requireActivity above throws IllegalStateException if the dialog is no longer
                // attached, before any URL is built.
                dialog.startActivity(WebViewActivity.newIntent(activity, url, title, 2131231389, false, 40))
            }
            else -> {
                val dialog = target as MoreDialog
                val activity = dialog.requireActivity()
                // These are the same steps as kind 9, with a MoreDialog as the target; any change
                // to how the auth URL is built has to be repeated in all three branches.
                val appConfig = AppPreferences.getInstance(activity.applicationContext)
                val url = Utility.buildUrl(
                    appConfig.configApp,
                    Helpers.findLink(appConfig.configApp, "adultAuth"),
                    UserSessionHolder.sessionInfo,
                    null
                )
                val title = dialog.getString(R.string.str_web_view_adult_title)
                dialog.startActivity(WebViewActivity.newIntent(activity, url, title, 2131231389, false, 40))
            }
        }
    }
}
