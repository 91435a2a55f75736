/*
 * Picks a click action by the flag given at construction and casts the two untyped values to that
 * branch's types, so a mismatched pair throws ClassCastException when clicked. The branches open a
 * url in a browser, forward an alert click, close on a forced update, toggle a summary selection
 * into a sign-up form, or recheck a blocked user's live status.
 */
package kr.co.dalnoria.player.view.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.databinding.SummaryBinding
import kr.co.dalnoria.player.bindable.MediaInfo
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.view.fragments.IntroFragment
import kr.co.dalnoria.player.view.fragments.webview.LoginSignUpFragment
import kr.co.dalnoria.player.view.fragments.main.HomeFragment
import kr.co.dalnoria.player.view.fragments.webview.SocialSignUpFragment2
import kr.co.dalnoria.player.R

class SwitchClickListener(
    val flag: Int
    , val any: Any?
    , val any2: Any?
): View.OnClickListener {

    override fun onClick(view: View?) {
        when (flag) {
            0 -> { // MainActivity: open the url in a browser
                val url = any as String?
                val activity = any2 as MainActivity

                // A null url does nothing; otherwise the final url is built from the app config
                // and the current user id before it is opened.
                url?.let {
                    val resultUrl = Utility.buildUrl(activity.appPrefs.configApp, url, SocketVmHolder.userInfo.userId, null)
                    // The browsable category limits matching to activities that accept browser
                    // links, and NEW_TASK starts the target in a separate task.
                    Intent(Intent.ACTION_VIEW, Uri.parse(resultUrl))
                        .addCategory(Intent.CATEGORY_BROWSABLE)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .let { activity.startActivity(it) }
                }
            }
            1 -> { // AlertPopup: forward the click, if a listener was given, then close the dialog
                (any as View.OnClickListener?)?.onClick(view)
                (any2 as AlertPopup).dialog?.dismiss()
            }
            2 -> { // IntroFragment: log the forced update and close the activity
                (any as IntroFragment).run {
                    logEvent(getString(R.string.str_analytics_content_id_forcing_update), useSelveDex = true)
                }
                (any2 as FragmentActivity).finish()
            }
            3 -> { // LoginSignUpFragment: toggle the selection
                val dialogBinding = any as SummaryBinding

                // The toggled value is written to the summary binding and then copied to the
                // form's phoneValid, so the two match after each click.
                dialogBinding
                    .apply { selected = !selected }
                    .let {
                        (any2 as LoginSignUpFragment).requireBinding().phoneValid = it.selected
                    }
            }
            4 -> { // HomeFragment: clear the block
                val fragment = any as HomeFragment
                val media = any2 as MediaInfo
                // Rechecks live status by the media's user idx, then confirms with a snackbar.
                fragment.mainVm.checkLiveStatus(media.info.userIdx)
                Utility.showSnackBar(fragment.requireBinding().root, fragment.getString(R.string.block_bj_clear))
            }
            else -> { // SocialSignUpFragment2: toggle the selection
                val dialogBinding = any as SummaryBinding

                // Same toggle as flag 3, but the result goes to the form's isSelected.
                dialogBinding
                    .apply { selected = !selected }
                    .let {
                        (any2 as SocialSignUpFragment2).requireBinding().isSelected = it.selected
                    }
            }
        }
    }
}
