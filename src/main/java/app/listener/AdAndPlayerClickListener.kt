/*
 * Turns one click into one of several actions, chosen by the kind number fixed at construction, so
 * a single listener class serves many screens. Each branch casts target to the type that branch
 * expects, so a kind paired with the wrong target throws ClassCastException only when the view is
 * clicked. The branches change the media3 player's audio selection, press a text field's end icon,
 * pass the click to ad-library classes, close screens, or open the adult-verification web page.
 * The three adult-verification branches differ only in the target's type, so a change to one
 * usually belongs in all three.
 */
package app.listener

import android.view.View
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.ui.PlayerControlView
import com.google.android.material.textfield.TextInputLayout
import com.igaworks.adpopcorn.renewal.layout.ApRewardOfferWallLayout
import com.tnkfactory.ad.TnkAdListModel
import com.tnkfactory.ad.basic.AdListEventDialog
import com.tnkfactory.ad.basic.TnkAdListCpsBasic
import com.tnkfactory.ad.basic.TnkAdListTermsErrorItem
import com.tnkfactory.ad.basic.TnkCpsMyDialog
import com.tnkfactory.ad.rwd.YouTubeVideoView
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.UserSessionHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.view.fragments.IntroFragment
import kr.co.dalnoria.player.view.fragments.bjNotice.BJNoticeFragment
import kr.co.dalnoria.player.view.fragments.heart.BasicHeartDialog
import kr.co.dalnoria.player.view.fragments.heart.HeartDialogLandFragment
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.R
import app.util.Helpers

/** Click listener that runs the handler selected by [kind] on [target]. */
class AdAndPlayerClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                // The "auto" entry of the player's audio track list: the player picks the track.
                val controlView = this.target as PlayerControlView
                val player = controlView.player
                // Track parameters can only be set when the player offers this command, so with no
                // player attached or the command missing, the click does nothing.
                if (player != null && player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    val parameters = player.trackSelectionParameters
                    // Clearing audio overrides drops any track the user picked by hand, and
                    // re-enabling the audio type undoes an earlier "off" choice, so the track
                    // selector falls back to its own audio choice.
                    player.trackSelectionParameters = parameters.buildUpon().clearOverridesOfType(C.TRACK_TYPE_AUDIO)
                        .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false).build()
                }
            }
            // When the layout holds no end-icon view, findViewById returns null and the click is
            // dropped.
            2 -> {
                // The text field's end icon: the field's own end-icon mode handles the click.
                (this.target as TextInputLayout).findViewById<View>(com.google.android.material.R.id.text_input_end_icon)?.performClick()
            }
            // Kinds 3 to 10 pass the click on to ad-library classes, most through static methods
            // that take the target and the clicked view.
            3 -> {
                com.igaworks.adpopcorn.renewal.b.d_2.b_2.d(this.target as com.igaworks.adpopcorn.renewal.b.d_2.b_2, view)
            }
            4 -> {
                ApRewardOfferWallLayout.d(this.target as ApRewardOfferWallLayout, view)
            }
            5 -> {
                AdListEventDialog.a(this.target as AdListEventDialog, view)
            }
            6 -> {
                (this.target as TnkAdListModel).onClickClose()
            }
            7 -> {
                TnkAdListCpsBasic.b(this.target as TnkAdListCpsBasic, view)
            }
            8 -> {
                TnkAdListTermsErrorItem.a(this.target as TnkAdListTermsErrorItem, view)
            }
            9 -> {
                (this.target as TnkCpsMyDialog).onTabSelected(view)
            }
            10 -> {
                YouTubeVideoView.a(this.target as YouTubeVideoView, view)
            }
            // finishAndRemoveTask closes the web page screen and also removes its task from the
            // recents list.
            11 -> {
                (this.target as WebViewActivity).finishAndRemoveTask()
            }
            12 -> {
                val fragment = this.target as IntroFragment
                // The event name comes from a string resource and is logged before finish() ends
                // the hosting activity.
                val string = fragment.getString(R.string.str_analytics_content_id_select_update)
                fragment.logEvent(string, true)
                fragment.requireActivity().finish()
            }
            13 -> {
                val fragment = this.target as BJNoticeFragment
                val activity = fragment.requireActivity()
                val preferences = AppPreferences.getInstance(activity.applicationContext)
                // The address is built from the "adultAuth" link in the app config together with
                // the current session info, and the cast to String throws if that link is absent.
                val url = Utility.buildUrl(
                    preferences.configApp,
                    Helpers.findLink(preferences.configApp, "adultAuth") as String,
                    UserSessionHolder.sessionInfo,
                    null
                )
                val string = fragment.getString(R.string.str_web_view_adult_title)
                // The web page opens under the adult-verification title, with the same extra
                // arguments as the other adult-verification branches.
                fragment.startActivity(WebViewActivity.newIntent(activity, url, string, 2131231389, false))
            }
            14 -> {
                val dialog = this.target as BasicHeartDialog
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
            // The heart is sent before dismiss(), so one click both submits and closes the dialog.
            15 -> {
                val fragment = this.target as HeartDialogLandFragment
                fragment.sendHeart()
                fragment.dismiss()
            }
            else -> {
                // Every kind without its own branch, kind 1 included, lands here and needs a
                // WatchFragment target; the steps match kind 13.
                val fragment = this.target as WatchFragment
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
