/*
 * Wires clicks on HomeFragment's recommended live list, using the recommend-live-watch content id
 * for both analytics and navigation. A click on a selected item shows a popup whose confirm step
 * is SwitchClickListener. Any other click sends an analytics event with the media's adult flag,
 * then calls MainActivity.closeDialogReceiver with the item and its bookmark. A long click sends a
 * nick-click event and navigates to BJInfoFragment with the item's user fields, media and
 * bookmark.
 */
package kr.co.dalnoria.player.view.fragments.main

import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import adapters.LiveListAdapter
import kr.co.dalnoria.player.ActionGlobalBjInfoFragment
import kr.co.dalnoria.player.bindable.MediaInfo
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.activity.ProfileActionClickListener
import kr.co.dalnoria.player.view.activity.SwitchClickListener
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.view.dialog.BJInfoFragment
import kr.co.dalnoria.player.R

class HomeRecommendLiveItemListener(private val fragment: HomeFragment) : LiveListAdapter.LiveListListener {
    override fun onClick(info: MediaInfo) {
        if (info.selected) {
            AlertPopup(fragment.requireContext(), fragment.requireBinding().root as ViewGroup).let { popup ->
                popup.setMessage("차단을 해제하겠습니까?")
                popup.setConfirmButton("확인", SwitchClickListener(4, fragment, info))
                popup.setCancelButton("취소", ProfileActionClickListener(2))
                popup.show()
            }
        } else {
            // The event goes out before the cast below; the hosting activity must be a
            // MainActivity, or the cast throws ClassCastException.
            val translateKey = fragment.getString(R.string.str_analytics_content_id_recommend_live_watch)
            fragment.sendAnalyticsEvent(translateKey, isAdultMode = info.info.isAdult)
            (fragment.requireActivity() as MainActivity).let {
                it.closeDialogReceiver(info, info.bookmark)
            }
        }
    }

    override fun onLongClick(info: MediaInfo) {
        // Non-positive userIdx values end the long click silently.
        if (info.info.userIdx <= 0L) return
        val translateKey = fragment.getString(R.string.str_analytics_content_id_recommend_live_watch)
        fragment.sendAnalyticsEvent(translateKey, isNickClick = true)
        // The same content id is read again for the destination, together with the main group id
        // and the fragment's analyticsLabel.
        fragment.findNavController().navigate(
            ActionGlobalBjInfoFragment(
                BJInfoFragment.BJInfo(
                    info.info.userIdx, info.info.userId, info.info.userNick, info.info.userImg,
                    media = info.info, isBookmark = info.bookmark
                ),
                fragment.getString(R.string.str_analytics_content_id_recommend_live_watch),
                fragment.getString(R.string.str_analytics_content_group_main),
                fragment.analyticsLabel
            )
        )
    }
}
