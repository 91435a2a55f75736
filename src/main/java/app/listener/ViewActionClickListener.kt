package app.listener

import android.view.View

import com.igaworks.adpopcorn.renewal.layout.ApRewardOfferWallLayout
import com.tnkfactory.ad.basic.AdDetailWebView
import com.tnkfactory.ad.basic.AdListDetailView
import com.tnkfactory.ad.basic.TnkAdListBasicItem
import com.tnkfactory.ad.basic.TnkAdMyMenu

import app.databinding.MessageItemBinding

import kr.co.dalnoria.player.utility.UserSessionHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.view.dialog.BJInfoFragment
import kr.co.dalnoria.player.view.fragments.message.DeleteMessageResultHandler
import kr.co.dalnoria.player.view.fragments.message.MessageDetailFragment
import kr.co.dalnoria.player.R


/**
 * actionType picks the cast and the handler. Cases 0 and 1 match those in ViewClickListener. Any
 * unlisted value falls to the MessageDetailFragment branch.
 */
class ViewActionClickListener(val context_result: Any, val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> androidx.media3.ui.c_2.a(context_result as androidx.media3.ui.c_2)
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

            // Same adult-auth flow as in ViewClickListener, with linkInfo taken from appConfig.
            8 -> (context_result as BJInfoFragment).also {
                val activity = it.requireActivity()
                val url = Utility.buildUrl(
                    it.appConfig.linkInfo,
                    Utility.findLink(it.appConfig.linkInfo, "adultAuth"),
                    UserSessionHolder.sessionInfo,
                    null
                )
                val title = it.getString(R.string.str_web_view_adult_title)
                it.startActivity(
                    WebViewActivity.WebViewIntentFactory.createIntent(activity, url, title, iconResId = 2131231389)
                )
            }

            else -> (context_result as MessageDetailFragment).also {
                // Progress is shown before the request is sent; the handler receives the fragment.
                it.showProgress()
                val messageInfo = (it.requireBinding() as MessageItemBinding).messageInfo
                // With no bound messageInfo, id 0 is still sent in a delete request rather than
                // the request being skipped.
                val messageIdx = if (messageInfo != null) messageInfo.item.idx else 0L
                it.mainViewModel.deleteMessages(
                    MessageDetailFragment::class.java.name,
                    messageIdx,
                    callback = DeleteMessageResultHandler(it)
                )
            }
        }
    }
}
