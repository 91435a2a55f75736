/*
 * Handles a tap on a BJ ranking row of the home screen. A row marked highlighted opens a
 * confirmation popup whose confirm button asks the main view model to unblock that user.
 * Otherwise, when the row carries media, an analytics event is sent and the main activity receives
 * the media with its bookmark flag. With no media, a nick-click event is sent and navigation opens
 * the BJ info destination. Each branch returns, so only one path runs per tap.
 */
package kr.co.dalnoria.player.view.fragments.main

import android.view.ViewGroup
import adapters.BjRankingAdapter
import androidx.navigation.fragment.findNavController
import kr.co.dalnoria.player.ActionGlobalBjInfoFragment
import kr.co.dalnoria.player.bindable.BJRankBindable
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.view.dialog.BJInfoFragment
import kr.co.dalnoria.player.R

class HomeBlockStateListener(private val homeFragment: HomeFragment) :
    BjRankingAdapter.ItemClickListener {
    override fun onItemClick(item: BJRankBindable) {
        // highlighted is the same flag blockListUpdate writes for this user, so a blocked row
        // never reaches playback or navigation.
        if (item.highlighted) {
            AlertPopup(
                homeFragment.requireContext(),
                homeFragment.requireBinding().root as ViewGroup
            ).apply {
                setMessage("차단을 해제하겠습니까?")
                setConfirmButton("확인") {
                    // Passing false asks for the block to be lifted. The cancel action is empty,
                    // so cancelling leaves the row blocked.
                    homeFragment.mainViewModel.blockList(item.mediaInfo.userIdx, false)
                }
                setCancelButton("취소") { }
            }.also {
                it.show()
            }
            return
        }
        // Reading media into a local lets the null check below hold for the calls that use it.
        val media = item.mediaInfo.media
        if (media != null) {
            // The event is tagged as adult content or not from the media's isAdult flag.
            homeFragment.sendAnalyticsEvent(
                homeFragment.getString(R.string.str_analytics_content_group_bj_ranking),
                isAdultMode = media.isAdult
            )
            (homeFragment.requireActivity() as MainActivity).closeDialogReceiver(
                kr.co.dalnoria.player.bindable.MediaInfo(media),
                item.mediaInfo.isBookmark
            )
            return
        }
        // This path reports a nick click instead of content playback.
        homeFragment.sendAnalyticsEvent(
            homeFragment.getString(R.string.str_analytics_content_group_bj_ranking),
            isNickClick = true
        )
        // Without media, BJInfo is built with media null.
        homeFragment.findNavController().navigate(
            ActionGlobalBjInfoFragment(
                BJInfoFragment.BJInfo(
                    item.mediaInfo.userIdx,
                    item.mediaInfo.userId,
                    item.mediaInfo.userNick,
                    item.mediaInfo.userImg,
                    media = media,
                    isBookmark = item.bookmarked
                ),
                contentId = homeFragment.getString(R.string.str_analytics_content_id_main),
                contentGroup = homeFragment.getString(R.string.str_analytics_content_group_bj_ranking),
                eventName = homeFragment.analyticsLabel
            )
        )
    }
}
