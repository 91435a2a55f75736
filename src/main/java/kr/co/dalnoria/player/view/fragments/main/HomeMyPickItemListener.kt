/*
 * Handles a tap on a home-screen pick item by taking one of three paths. With no inner info it
 * navigates to the live list. For a selected item it shows a confirm/cancel popup. Otherwise it
 * logs an analytics event and either hands a live media to MainActivity or opens the
 * BJInfoFragment screen. All the work goes through the owning HomeFragment, which supplies the
 * context, binding, navigation controller and analytics.
 */
package kr.co.dalnoria.player.view.fragments.main

import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import adapters.HomePickAdapter
import app.listeners.BannerClickListener
import kr.co.dalnoria.player.ActionGlobalBjInfoFragment
import kr.co.dalnoria.player.bindable.AppMainInfo
import kr.co.dalnoria.player.bindable.MediaInfo
import kr.co.dalnoria.player.view.activity.GiftActionClickListener
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.view.dialog.BJInfoFragment
import kr.co.dalnoria.player.R

class HomeMyPickItemListener(private val fragment: HomeFragment) : HomePickAdapter.PickListener {
    override fun onPick(info: AppMainInfo, type: HomeFragment.CUSTOMTYPE) {
        val mainInfo = info.info
        // Without main info the recommended live list is opened instead
        if (mainInfo == null) {
            fragment.findNavController().navigate(ActionHomeFragmentToLiveFragment(LiveFragment.ViewType.SCORE_LIVE_RECOM_WEEK, isSelected = true))
            return
        }
        // A selected item only gets the popup and no analytics event; the listeners passed for
        // confirm and cancel decide what happens next.
        if (info.selected) {
            AlertPopup(fragment.requireContext(), fragment.requireBinding().root as ViewGroup).let { popup ->
                popup.setMessage("차단을 해제하겠습니까?")
                popup.setConfirmButton("확인", BannerClickListener(3, fragment, info))
                popup.setCancelButton("취소", GiftActionClickListener(3))
                popup.show()
            }
            return
        }
        val mediaInfo = mainInfo.media
        // Having a media object is what separates a live entry from an offline one; the live path
        // wraps it in MediaInfo and passes its bookmark flag along.
        if (mediaInfo != null) {
            val translateKey = fragment.getString(R.string.str_analytics_content_id_my_pick)
            fragment.sendAnalyticsEvent(translateKey, type, isAdultMode = mediaInfo.isAdult)
            (fragment.requireActivity() as MainActivity).let { context ->
                context.closeDialogReceiver(MediaInfo(mediaInfo), mediaInfo.isBookmark)
            }
        } else {
            val mediaOffInfo = mainInfo
            val translateKey = fragment.getString(R.string.str_analytics_content_id_my_pick)
            fragment.sendAnalyticsEvent(translateKey, isNickClick = true)
            // In this branch mediaInfo is null, so the BJInfo gets media = null, and a missing
            // userIdx falls back to 0L.
            mediaOffInfo?.let { offInfo ->
                fragment.findNavController().navigate(
                    ActionGlobalBjInfoFragment(
                        BJInfoFragment.BJInfo(
                            offInfo.userIdx ?: 0L, offInfo.userId, offInfo.userNick, offInfo.userImg,
                            media = mediaInfo, isBookmark = offInfo.isBookmark
                        ),
                        fragment.getString(R.string.str_analytics_content_id_my_pick),
                        fragment.getString(R.string.str_analytics_content_group_main),
                        fragment.analyticsLabel
                    )
                )
            }
        }
    }
}
