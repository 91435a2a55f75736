/*
 * Handles the live URL reply for a cast resume attempt, acting only while the service's current
 * resume job is still the one that made the request.
 */
package kr.co.dalnoria.player.view.service

import kotlinx.coroutines.CoroutineScope

import kr.co.dalnoria.player.http.model.LiveUrlResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse

internal class LiveUrlCallback(
    private val service: OverLayViewService,
    private val thisJob: CoroutineScope
) {
    operator fun invoke(response: LiveUrlResponse?, error: BaseResponse?) {
        // A reply from a job that was replaced is ignored, and clearing the job marks this attempt
        // as done.
        if (service.castResumeJob == thisJob) {
            service.castResumeJob = null
            // A null response or a false result shows the reconnect message.
            if (response != null && response.result) {
                service.socketVm.playList = response.playList
                service.startPlayback(false)
            } else {
                service.showReconnectMessage()
            }
        }
    }
}
