/*
 * Stops playback by releasing the player, detaching and pausing the view's player, and cancelling
 * the playback, cast-resume and overlay jobs.
 */
package kr.co.dalnoria.player.view.service

class StopMediaCoroutine (val overLayViewService: OverLayViewService) {

    operator fun invoke() {
        overLayViewService.player?.let {
            overLayViewService.player = null
            it.release()
        }
        overLayViewService.playerView?.let {
            it.player.removeListener(overLayViewService.playerListener)
            it.player.pause()
        }
        overLayViewService.socketVm.playbackJob?.let {
            it.cancel(); overLayViewService.socketVm.playbackJob = null
        }
        // Nulling castResumeJob makes any pending retry callback fail its identity check and
        // return.
        overLayViewService.castResumeJob?.let { it.cancel() }
        overLayViewService.castResumeJob = null
        overLayViewService.overlayJob?.let { it.cancel() }
        overLayViewService.overlayJob = null
    }
}
