/*
 * Handles the live-URL lookup result, but only while fragment.keepAliveJob is still the scope this
 * handler was built with, so stale results are dropped. On success it stores the playlist, starts
 * the random view-id animation for logged-out users and starts playback. On failure it resets the
 * view model, releases and hides the player, and shows an alert.
 */
package kr.co.dalnoria.player.view.fragments.watch

import kotlinx.coroutines.CoroutineScope
import kr.co.dalnoria.player.http.model.LiveUrlResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.UserSessionHolder
import kr.co.dalnoria.player.view.activity.GiftActionClickListener
import kr.co.dalnoria.player.view.dialog.AlertPopup

internal class LiveUrlResultHandler(
    private val fragment: WatchFragment,
    private val thisJob: CoroutineScope
) : Function2<LiveUrlResponse?, BaseResponse?, Unit> {
    override fun invoke(response: LiveUrlResponse?, result: BaseResponse?) {
        // Only handle the result if this request is still the current one
        if (fragment.keepAliveJob == thisJob) {
            // This is cleared first, so a second delivery for the same scope is ignored.
            fragment.keepAliveJob = null
            if (response != null && response.result) {
                fragment.socketVm.playList = response.playList
                if (!UserSessionHolder.isLoggedIn()) {
                    fragment.startRandomViewIdAnimation()
                }
                fragment.startPlayback(false)
            } else {
                fragment.requireBinding().isLoading = true
                fragment.socketVm.reset()
                fragment.releasePlayer()
                fragment.requireBinding().isPlayerVisible = false
                AlertPopup(
                    fragment.requireContext(), null).apply {
                    // The fixed text is used when result or its message is null.
                    setMessage(result?.message ?: "방송 정보조회에 실패했습니다.")
                    setConfirmButton("닫기", GiftActionClickListener(8))
                    builder.setOnDismissListener(WatchDismissListener2(fragment, 1))
                }.show()
            }
        }
    }
}
