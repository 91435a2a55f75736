/*
 * Dispatches a view click to one of many actions chosen by the kind number fixed at construction,
 * with target cast to whatever type the chosen branch needs. A kind paired with a target of
 * another type fails with ClassCastException at click time, not when the listener is built. The
 * branches switch the media3 player's subtitles off, pass clicks to ad-library classes, move the
 * main screen to login and sign-up, pop a gift dialog off the navigation stack, or open the
 * adult-verification web page. The adult-verification steps repeat, unchanged apart from the
 * target type, in kind 12, kind 14 and the fallback branch.
 */
package app.listener

import android.view.View
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.ui.PlayerControlView
import com.navercorp.nid.oauth.view.DownloadBanner
import com.tnkfactory.ad.basic.AdDetailNewsDialog
import com.tnkfactory.ad.basic.AdListDetailViewDialogFragment
import com.tnkfactory.ad.basic.CategoryItem
import com.tnkfactory.ad.basic.PlacementViewPagerLayout
import com.tnkfactory.ad.basic.TnkAdMyMenu
import com.tnkfactory.ad.basic.TnkBasicHeaderNoTitle
import com.tnkfactory.ad.basic.TnkCpsSearchDialog
import com.igaworks.adpopcorn.renewal.layout.ApRewardOfferWallLayout
import androidx.navigation.fragment.findNavController
import kr.co.dalnoria.player.LoginSignUpArgs
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.UserSessionHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.view.dialog.BJInfoFragment
import kr.co.dalnoria.player.view.dialog.UseItemGiftDialog
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.ProvisionType
import kr.co.dalnoria.player.view.fragments.mission.MissionAddHeartBottomSheetDialog
import kr.co.dalnoria.player.view.fragments.watch.UserDeclarationDialogFragment
import kr.co.dalnoria.player.R
import app.util.Helpers

/** Click listener that runs the handler selected by [kind] on [target]. */
class PlayerAndAdClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                // The "off" entry of the player's subtitle list: text tracks are no longer chosen
                // (forced ones aside).
                val controlView = this.target as PlayerControlView
                val player = controlView.player
                // Nothing changes when no player is attached or the player does not allow track
                // parameters to be set.
                if (player != null && player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    val parameters = player.trackSelectionParameters
                    // Clearing text overrides removes a subtitle the user picked. Ignoring every
                    // selection flag except FORCED means, for example, that a track flagged
                    // DEFAULT no longer wins on that flag, while a FORCED track still can.
                    player.trackSelectionParameters = parameters.buildUpon().clearOverridesOfType(C.TRACK_TYPE_TEXT)
                        .setIgnoredTextSelectionFlags(C.SELECTION_FLAG_FORCED.inv()).build()
                }
            }
            // Kinds 1 to 10 pass the click on to ad-library and OAuth-library classes, mostly
            // through static methods that take the target and the clicked view.
            1 -> {
                com.igaworks.adpopcorn.renewal.b.a_2.b(this.target as com.igaworks.adpopcorn.renewal.b.a_2, view)
            }
            2 -> {
                ApRewardOfferWallLayout.g(this.target as ApRewardOfferWallLayout, view)
            }
            3 -> {
                (this.target as DownloadBanner).a()
            }
            4 -> {
                AdDetailNewsDialog.a(this.target as AdDetailNewsDialog, view)
            }
            5 -> {
                AdListDetailViewDialogFragment.b(this.target as AdListDetailViewDialogFragment, view)
            }
            6 -> {
                CategoryItem.a(this.target as CategoryItem, view)
            }
            7 -> {
                PlacementViewPagerLayout.a(this.target as PlacementViewPagerLayout, view)
            }
            8 -> {
                (this.target as TnkAdMyMenu).a(view)
            }
            9 -> {
                (this.target as TnkBasicHeaderNoTitle).onCloseClick(view)
            }
            10 -> {
                TnkCpsSearchDialog.a(this.target as TnkCpsSearchDialog, view)
            }
            11 -> {
                // Reaches the login and sign-up destination through the activity's nav controller,
                // using the default provision type.
                val activity = this.target as MainActivity
                val navController = activity.navController
                val type = ProvisionType.DEFAULT
                navController.navigate(LoginSignUpArgs(type, true))
            }
            12 -> {
                val fragment = this.target as BJInfoFragment
                val activity = fragment.requireActivity()
                val preferences = AppPreferences.getInstance(activity.applicationContext)
                // The "adultAuth" link is taken from the app config and built into a full address
                // with the session info; the cast to String throws when the link is missing.
                val url = Utility.buildUrl(
                    preferences.configApp,
                    Helpers.findLink(preferences.configApp, "adultAuth") as String,
                    UserSessionHolder.sessionInfo,
                    null
                )
                val string = fragment.getString(R.string.str_web_view_adult_title)
                // The title comes from the adult-verification string, and every copy of this step
                // uses the same extra arguments.
                fragment.startActivity(WebViewActivity.newIntent(activity, url, string, 2131231389, false))
            }
            13 -> {
                val dialog = this.target as UseItemGiftDialog
                // Passing true as inclusive pops the gift dialog's own destination along with
                // everything above it; if that destination is not on the back stack, popBackStack
                // returns false and nothing changes.
                dialog.findNavController().popBackStack(R.id.useItemGiftDialog, true)
            }
            14 -> {
                // These are the same adult-verification steps as kind 12, here started from the
                // bottom sheet dialog's activity.
                val dialog = this.target as MissionAddHeartBottomSheetDialog
                val activity = dialog.requireActivity()
                val preferences = AppPreferences.getInstance(activity.applicationContext)
                val url = Utility.buildUrl(
                    preferences.configApp,
                    Helpers.findLink(preferences.configApp, "adultAuth") as String,
                    UserSessionHolder.sessionInfo,
                    null
                )
                val string = dialog.getString(R.string.str_web_view_adult_title)
                dialog.startActivity(WebViewActivity.newIntent(activity, url, string, 2131231389, false))
            }
            else -> {
                // Every kind without its own branch lands here, negative values included, and
                // needs a UserDeclarationDialogFragment target.
                val fragment = this.target as UserDeclarationDialogFragment
                val activity = fragment.requireActivity()
                val preferences = AppPreferences.getInstance(activity.applicationContext)
                val url = Utility.buildUrl(
                    preferences.configApp,
                    Helpers.findLink(preferences.configApp, "adultAuth") as String,
                    UserSessionHolder.sessionInfo,
                    null
                )
                val string = fragment.getString(R.string.str_web_view_adult_title)
                fragment.startActivity(WebViewActivity.newIntent(activity, url, string, 2131231389, false))
            }
        }
    }
}
