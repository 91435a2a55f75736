package app.listener

import android.view.View
import com.igaworks.adpopcorn.renewal.layout.ApRewardOfferWallLayout
import com.tnkfactory.ad.TnkAdListModel
import com.tnkfactory.ad.basic.AdListEventDialog
import com.tnkfactory.ad.basic.ITnkHeaderImpl
import com.tnkfactory.ad.basic.TnkAdListCpsBasic
import com.tnkfactory.ad.basic.TnkAdListTermsErrorItem
import com.tnkfactory.ad.basic.TnkCpsMyDialog
import com.tnkfactory.ad.rwd.YouTubeVideoView
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.view.fragments.IntroFragment
import kr.co.dalnoria.player.view.fragments.bjNotice.BJNoticeFragment
import kr.co.dalnoria.player.view.fragments.heart.BasicHeartDialog
import kr.co.dalnoria.player.view.fragments.heart.HeartDialogLandFragment
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.R

/** Click listener that runs the handler selected by [kind] on [target]. */
class AdAndPlayerClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val controlView = (this.target as androidx.media3.ui.c_2.a_2).`this$0$`
                val player = controlView.h0
                if (player != null && player.J(29)) {
                    val parameters = controlView.h0.Q()
                    controlView.h0.q(parameters.a().b(1).f(1).a())
                    val string = controlView.resources.getString(R.string.exo_track_selection_auto)
                    controlView.f.f[1] = string
                    controlView.k.dismiss()
                }
            }
            2 -> {
                (this.target as com.google.android.material.textfield.m_2).u()
            }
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
                ITnkHeaderImpl.b(this.target as TnkAdListModel, view)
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
            11 -> {
                (this.target as WebViewActivity).finishAndRemoveTask()
            }
            12 -> {
                val fragment = this.target as IntroFragment
                val string = fragment.getString(R.string.str_analytics_content_id_select_update)
                fragment.sendAnalyticsEvent(string, true)
                fragment.startUpdate()
            }
            13 -> {
                val fragment = this.target as BJNoticeFragment
                val activity = fragment.requireActivity()
                val url = Utility.buildUrl(
                    fragment.appPreferences.webUrls,
                    fragment.appPreferences.webUrls.getValue("adultAuth") as String,
                    SocketVmHolder.socketVm,
                    null
                )
                val string = fragment.getString(R.string.str_web_view_adult_title)
                fragment.startActivity(WebViewActivity.newIntent(activity, url, string, 2131231389, false))
            }
            14 -> {
                val dialog = this.target as BasicHeartDialog
                val activity = dialog.requireActivity()
                val url = Utility.buildUrl(
                    dialog.appPreferences.webUrls,
                    dialog.appPreferences.webUrls.getValue("adultAuth") as String,
                    SocketVmHolder.socketVm,
                    null
                )
                val string = dialog.getString(R.string.str_web_view_adult_title)
                dialog.startActivity(WebViewActivity.newIntent(activity, url, string, 2131231389, false))
            }
            15 -> {
                val fragment = this.target as HeartDialogLandFragment
                fragment.submitHeart()
                fragment.dismiss()
            }
            else -> {
                val fragment = this.target as WatchFragment
                val activity = fragment.requireActivity()
                val url = Utility.buildUrl(
                    fragment.appPreferences.webUrls,
                    fragment.appPreferences.webUrls.getValue("adultAuth") as String,
                    SocketVmHolder.socketVm,
                    null
                )
                val string = fragment.getString(R.string.str_web_view_adult_title)
                fragment.startActivity(WebViewActivity.newIntent(activity, url, string, 2131231389, false))
            }
        }
    }
}
