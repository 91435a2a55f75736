/*
 * Routes a click to one of 23 handlers chosen by actionType, casting context_result to the type
 * that case expects. A wrong pairing surfaces as ClassCastException when clicked. Some cases
 * forward the clicked view to the held object's own handler. Others act directly: they clear a
 * text field, hide a banner, or close an activity or dialog. Several open a config-derived page in
 * WebViewActivity. Others delete the selected messages or start login or sign-up. Any value
 * outside 0–21, negatives included, dismisses an AlertDialog.
 */
package app.listener

import android.app.AlertDialog
import android.view.View
import androidx.media3.ui.PlayerControlView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout

import com.igaworks.adpopcorn.renewal.layout.ApRewardOfferWallLayout
import com.navercorp.nid.oauth.view.DownloadBanner
import com.tnkfactory.ad.AdListViewImpl
import com.tnkfactory.ad.basic.AdListDetailView
import com.tnkfactory.ad.basic.AdListDetailViewDialogFragment
import com.tnkfactory.ad.basic.FilterItem
import com.tnkfactory.ad.basic.PlacementViewPagerLayout
import com.tnkfactory.ad.basic.TnkAdListNews
import com.tnkfactory.ad.basic.TnkAdMyMenu
import com.tnkfactory.ad.basic.TnkCpsSearchDialog

import kr.co.dalnoria.player.utility.UserSessionHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.view.fragments.banner.BannerFragment
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.ProvisionType
import kr.co.dalnoria.player.view.fragments.main.ProfileFragment
import kr.co.dalnoria.player.view.fragments.message.DeleteResultHandler
import kr.co.dalnoria.player.view.fragments.message.MessageFragment
import kr.co.dalnoria.player.view.fragments.mission.MissionAddHeartBottomSheetDialog
import kr.co.dalnoria.player.view.fragments.watch.UserDeclarationDialogFragment
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.LoginSignUpArgs
import kr.co.dalnoria.player.utility.AppPreferences
import androidx.navigation.fragment.findNavController
import app.util.Helpers

class ViewClickListener(val context_result: Any, val actionType: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            // The player controls' full-screen button: the control view's own handler flips the mode.
            0 -> (context_result as PlayerControlView).findViewById<View>(androidx.media3.ui.R.id.exo_fullscreen)?.performClick()
            1 -> AbstractDialogBinding.handleClick(context_result as AbstractDialogBinding, v)
            // The date picker's header toggle: the picker itself switches between calendar and
            // text input and updates its confirm button.
            2 -> (context_result as MaterialDatePicker<*>).also {
                // requireView throws IllegalStateException if the picker's view does not exist
                // yet, for example before it is shown.
                it.requireView().findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
            }
            3 -> (context_result as TextInputLayout).also {
                val editText = it.editText
                // With no EditText, nothing is cleared and the icon state is not refreshed.
                if (editText != null) {
                    // The Editable is nullable; when it is null nothing is cleared, but the end
                    // icon state is still refreshed.
                    editText.text?.clear()
                    it.refreshEndIconDrawableState()
                }
            }
            4 -> (context_result as com.igaworks.adpopcorn.renewal.b.c_2).also {
                com.igaworks.adpopcorn.renewal.b.c_2.a(it, v)
            }
            5 -> (context_result as ApRewardOfferWallLayout).also {
                ApRewardOfferWallLayout.f(it, v)
            }
            6 -> (context_result as DownloadBanner).also {
                // GONE hides the banner and also removes it from layout, so neighbouring views
                // take its space.
                it.visibility = View.GONE
            }
            7 -> (context_result as AdListViewImpl).also {
                AdListViewImpl.c(it, v)
            }
            8 -> (context_result as AdListDetailView).also {
                AdListDetailView.b(it, v)
            }

            9 -> (context_result as AdListDetailViewDialogFragment).also {
                AdListDetailViewDialogFragment.d(it, v)
            }

            10 -> (context_result as FilterItem).also {
                FilterItem.a(it, v)
            }
            11 -> (context_result as PlacementViewPagerLayout).also {
                PlacementViewPagerLayout.c(it, v)
            }

            12 -> (context_result as TnkAdListNews).also {
                TnkAdListNews.a(it, v)
            }

            13 -> (context_result as TnkAdMyMenu).also {
                it.a(v)
            }
            14 -> (context_result as TnkCpsSearchDialog).also {
                TnkCpsSearchDialog.c(it, v)
            }
            15 -> (context_result as WebViewActivity).also {
                // This finishes the activity and also removes its whole task from the recent-tasks
                // list.
                it.finishAndRemoveTask()
            }
            16 -> (context_result as BannerFragment).also {
                // Opens the adult-auth page in WebViewActivity. Cases 17 and 21 follow the same
                // flow; they differ only in where the config links come from, and case 21 uses the
                // youth-policy link with a different title and no icon.
                val activity = it.requireActivity()
                // In this case the config comes from the AppPreferences instance tied to the
                // application context.
                val preferences = AppPreferences.getInstance(activity.applicationContext)
                val url = Utility.buildUrl(
                    preferences.configApp,
                    Helpers.findLink(preferences.configApp, "adultAuth"),
                    UserSessionHolder.sessionInfo,
                    null
                )
                val title = it.getString(R.string.str_web_view_adult_title)
                it.startActivity(
                    WebViewActivity.WebViewIntentFactory.createIntent(activity, url, title, iconResId = 2131231389)
                )
            }

            17 -> (context_result as ProfileFragment).also {
                val activity = it.requireActivity()
                // ProfileFragment supplies the config through its config view model, which is read
                // twice here.
                val url = Utility.buildUrl(
                    it.getConfigViewModel().configApp,
                    Helpers.findLink(it.getConfigViewModel().configApp, "adultAuth"),
                    UserSessionHolder.sessionInfo,
                    null
                )
                val title = it.getString(R.string.str_web_view_adult_title)
                it.startActivity(
                    WebViewActivity.WebViewIntentFactory.createIntent(activity, url, title, iconResId = 2131231389)
                )
            }

            18 -> (context_result as MessageFragment).also {
                val tracker = it.tracker
                val selection = tracker.selection
                // An empty selection leaves onClick before the progress dialog appears, so no
                // delete request is made.
                if (selection.isEmpty()) {
                    return
                }
                it.showProgressDialog()
                // Null keys are dropped. For example, a selection of 3, null, 7 becomes [3, 7] and
                // is spread as varargs. A selection holding only nulls still sends a request with
                // no ids.
                val ids = selection.mapNotNull { it }.toLongArray()
                // The result goes to a DeleteResultHandler built around this fragment, after the
                // progress dialog shown above.
                it.mainViewModel.deleteMessages(
                    MessageFragment::class.java.name,
                    *ids,
                    callback = DeleteResultHandler(it)
                )
            }

            // The cast to MainActivity throws if the dialog is hosted by any other activity.
            19 -> (context_result as MissionAddHeartBottomSheetDialog).also {
                (it.requireActivity() as MainActivity).requestLogin()
            }

            20 -> (context_result as UserDeclarationDialogFragment).also {
                // When provisioning is required, the user is sent to the login and sign-up
                // destination with ProvisionType.DEFAULT and true. Otherwise MainActivity's login
                // request runs, as in case 19.
                if (UserSessionHolder.isProvisionRequired()) {
                    // findNavController throws if the fragment is not inside a navigation host.
                    val navController = it.findNavController()
                    val type = ProvisionType.DEFAULT
                    navController.navigate(LoginSignUpArgs(type, true))
                } else {
                    (it.requireActivity() as MainActivity).requestLogin()
                }
            }

            21 -> (context_result as WatchFragment).also {
                val activity = it.requireActivity()
                // WatchFragment takes its config from userInfo and uses the "policyYouth" link
                // rather than "adultAuth".
                val url = Utility.buildUrl(
                    it.userInfo.configApp,
                    Helpers.findLink(it.userInfo.configApp, "policyYouth"),
                    UserSessionHolder.sessionInfo,
                    null
                )
                val title = it.getString(R.string.str_web_view_youth_protection_policy_title)
                it.startActivity(
                    WebViewActivity.WebViewIntentFactory.createIntent(activity, url, title)
                )
            }

            else -> (context_result as AlertDialog).also {
                // Reached for every actionType not matched above, so any unexpected value requires
                // an AlertDialog.
                it.dismiss()
            }
        }
    }
}
