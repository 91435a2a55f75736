/*
 * Retries live playback after a play error. It checks the network with handleNetworkState before
 * and after a one-second pause, and returns early with keepAliveJob cleared whenever that check
 * returns true. Otherwise it requests a fresh live URL. A successful result restarts playback with
 * the new playlist; a failed one stops the player and shows a popup that calls finish() when
 * dismissed.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kr.co.dalnoria.player.view.activity.TagClickListener
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.vm.SocketVm

internal suspend fun WatchFragment.playErrorRetryJob(thisJob: CoroutineScope, context: Context, roomInfo: SocketVm.RoomInfo) {
    if (handleNetworkState(context, false)) {
        keepAliveJob = null
        return
    }

    delay(1000L)

    if (handleNetworkState(context, false)) {
        keepAliveJob = null
        return
    }

    mainViewModel.requestLiveUrl(WatchFragment::class.java.name, socketVm.roomId, roomInfo.token, roomInfo.timestamp) { hlsResp, resp ->
        // 다른 재시도 작업으로 바뀌었으면 응답을 무시한다
        if (keepAliveJob != thisJob) {
            return@requestLiveUrl
        }
        // While the status is CASTPAUSE, the response is dropped and keepAliveJob keeps pointing
        // at this job.
        if (socketVm.watchStatus.get() != SocketVm.WatchStatus.CASTPAUSE) {
            keepAliveJob = null
            if (hlsResp?.result == true) {
                socketVm.playList = hlsResp.playList
                startPlayback(recall = true)
            } else {
                requireBinding().setPlayError(true)
                socketVm.unbindAndStop()
                releasePlayer()
                requireBinding().setIsPlaying(false)

                val popup = AlertPopup(requireContext(), null)
                popup.setMessage(resp?.message ?: "방송 정보조회에 실패했습니다.")
                popup.setConfirmButton("닫기", TagClickListener(11))
                popup.builder.setOnDismissListener {
                    finish()
                }
                popup.show()
            }
        }
    }
}
