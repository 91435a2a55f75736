/*
 * Handles a playback error by scheduling one delayed request for a fresh live URL, then restarting
 * playback or showing a reconnect message depending on the result. Only one retry is kept in
 * castResumeJob: a new call cancels the pending one, and the callback acts only if its own job is
 * still the stored one.
 */
package kr.co.dalnoria.player.view.service

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.vm.SocketVm

class PlayErrorCoroutine (val overLayViewService: OverLayViewService) {

    operator fun invoke() {
        val applicationContext = overLayViewService.applicationContext
        // The retry runs only when updateNetworkState returns false and room info is known;
        // otherwise nothing happens.
        if (!overLayViewService.updateNetworkState(applicationContext, false)) {
            val rInfo = overLayViewService.socketVm.roomInfo
            if (rInfo == null) return
            overLayViewService.socketVm.setRetrying(true)
            // The field is cleared before cancelling, so a late response from the old job fails
            // the identity check below.
            overLayViewService.castResumeJob?.let {
                overLayViewService.castResumeJob = null
                if (it.isActive) { it.cancel() }
            }
            overLayViewService.socketVm.isHeartEnabled = true
            overLayViewService.castResumeJob = overLayViewService.lifecycleScope.launch {
                delay(1000)
                overLayViewService.mainRetrofitVm.requestLiveUrl(
                    callPageName = OverLayViewService::class.java.name
                    , liveIdx = overLayViewService.socketVm.roomId
                    , liveToken = rInfo.token
                    , liveTime = rInfo.timestamp
                ) { body, _ ->
                    // ignore the response if another retry replaced this one or casting is paused
                    if (overLayViewService.castResumeJob != this@launch) return@requestLiveUrl
                    if (overLayViewService.socketVm.watchStatus.get() == SocketVm.WatchStatus.CASTPAUSE) return@requestLiveUrl
                    overLayViewService.castResumeJob = null
                    // A null body or a false result leads to the reconnect message.
                    if (body?.result == true) {
                        overLayViewService.socketVm.playList = body.playList
                        overLayViewService.startPlayback(isRestart = true)
                    } else {
                        overLayViewService.showReconnectMessage()
                    }
                }
            }
        }
    }
}
