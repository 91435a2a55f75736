/*
 * Routes a click to one handler chosen by actionType, casting context_result to the type that case
 * needs. A mismatch throws ClassCastException at click time. Most cases hand the clicked view to a
 * method on the held object. Case 8 builds an adult-auth URL from the saved app config and the
 * current session, then opens it in WebViewActivity. Every other value, negatives included,
 * deletes the message shown in a MessageDetailFragment.
 */
package app.listener

import android.view.View
import androidx.media3.ui.PlayerControlView

import com.igaworks.adpopcorn.renewal.layout.ApRewardOfferWallLayout
import com.tnkfactory.ad.basic.AdDetailWebView
import com.tnkfactory.ad.basic.AdListDetailView
import com.tnkfactory.ad.basic.TnkAdListBasicItem
import com.tnkfactory.ad.basic.TnkAdMyMenu

import app.databinding.MessageItemBinding

import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.UserSessionHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.view.dialog.BJInfoFragment
import kr.co.dalnoria.player.view.fragments.message.DeleteMessageResultHandler
import kr.co.dalnoria.player.view.fragments.message.MessageDetailFragment
import kr.co.dalnoria.player.R
import app.util.Helpers


class ViewActionClickListener(val context_result: Any, val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            // The player controls' full-screen button: the control view's own handler flips the mode.
            0 -> (context_result as PlayerControlView).findViewById<View>(androidx.media3.ui.R.id.exo_fullscreen)?.performClick()
            1 -> AbstractDialogBinding.handleClick(context_result as AbstractDialogBinding, v)

            2 -> (context_result as ApRewardOfferWallLayout).also {
                ApRewardOfferWallLayout.e(it, v)
            }

            3 -> (context_result as AdDetailWebView).also {
                AdDetailWebView.a(it, v)
            }

            4 -> (context_result as AdListDetailView).also {
                AdListDetailView.c(it, v)
            }

            5 -> (context_result as TnkAdListBasicItem).also {
                TnkAdListBasicItem.a(it, v)
            }

            6 -> (context_result as TnkAdMyMenu).also {
                it.a(v)
            }
            7 -> (context_result as MainActivity).also {
                it.requestLogin()
            }

            // Same adult-auth flow as in ViewClickListener, with the links taken from the app config.
            8 -> (context_result as BJInfoFragment).also {
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached, so this branch relies on the click arriving while it is attached.
                val activity = it.requireActivity()
                // The config is read through the application context, not the activity, and is
                // looked up on each click.
                val appConfig = AppPreferences.getInstance(activity.applicationContext)
                // The link stored under "adultAuth" in that config and the current session are
                // both passed to buildUrl alongside the config itself.
                val url = Utility.buildUrl(
                    appConfig.configApp,
                    Helpers.findLink(appConfig.configApp, "adultAuth"),
                    UserSessionHolder.sessionInfo,
                    null
                )
                val title = it.getString(R.string.str_web_view_adult_title)
                it.startActivity(
                    WebViewActivity.WebViewIntentFactory.createIntent(activity, url, title, iconResId = 2131231389)
                )
            }

            else -> (context_result as MessageDetailFragment).also {
                // The progress dialog appears before the request starts. The outcome goes to a
                // DeleteMessageResultHandler built around this same fragment.
                it.showProgressDialog()
                val messageInfo = (it.requireBinding() as MessageItemBinding).messageInfo
                // A bound message with idx 42 sends 42. When no messageInfo is bound, 0L is sent
                // as the id, so the delete request is still issued.
                val messageIdx = if (messageInfo != null) messageInfo.message.idx else 0L
                // The fragment's class name goes first, followed by exactly one message id.
                it.mainViewModel.deleteMessages(
                    MessageDetailFragment::class.java.name,
                    messageIdx,
                    callback = DeleteMessageResultHandler(it)
                )
            }
        }
    }
}
