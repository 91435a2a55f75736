/*
 * Handles the watch-info response for a room. A valid response refreshes the socket token, updates
 * the media's bookmark and info, and passes everything to the fragment's applyWatchInfo as a
 * reload. Any other response marks loading as failed, stops the socket and the player, and shows
 * an alert whose dismissal resets the watch state.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.view.ViewGroup
import kr.co.dalnoria.player.bindable.MediaInfo
import kr.co.dalnoria.player.http.model.WatchInfoResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.activity.ProfileActionClickListener
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.vm.SocketVm

class WatchInfoCallback(private val fragment: WatchFragment, val media: MediaInfo, val roomInfo: SocketVm.RoomInfo) : (WatchInfoResponse?, BaseResponse?) -> Unit {


	override operator fun invoke(data: WatchInfoResponse?, error: BaseResponse?) {
		// The success check reads result from the second parameter, so a null error always takes
		// the failure branch, as does data with media but no play list unless its play mode is
		// disconnected.
		if (
			error != null && error.result &&
			data != null &&
			(
					(data.media != null && data.playList != null) || data.playMode == "disconnected"
					)
		) {
			fragment.apply {
				// Disconnects before storing a changed token, so the open connection is not left
				// running under the old one.
				if (socketVm.authToken != data.token) {
					socketVm.disconnect()
					this.socketVm.authToken = data.token
				}
				media.bookmark = data.isBookmark
				media.info = data.media
				applyWatchInfo(
					watchInfo = media.info,
					html5 = data.html5,
					list = data.playList,
					eventList = data.eventRank,
					fanList = data.fanList,
					freezeInfo = data.roomFreezeInfo,
					blindInfo = data.roomBlindInfo,
					banList = data.banUserList,
					adultOut = data.adultOut,
					room = SocketVm.RoomInfo(
						data.roomInfo,
						data.chatServer.t,
						data.chatServer.token,
						roomInfo.password,
						roomInfo.fanInfo
					),
					bookmark = media.bookmark,
					vipDeco = data.vipDeco,
					sessionToken = fragment.socketVm.authToken,
					enterChat = data.enterChat,
					reload = true,
					excelBroadcast = data.excelBroadcast,
					voteInfo = data.voteInfo,
					mission = data.mission
				)


			}

		} else {
			fragment.binding.setLoadFailed(true)

			with(fragment) {
				socketVm.unbindAndStop()


				releasePlayer()

				AlertPopup(requireContext(), binding.root as? ViewGroup)
					.apply {
						setMessage(error?.message ?: "시청 데이터가 잘못 되었습니다.")
						setConfirmButton("확인", ProfileActionClickListener(7))
						// Kind 0 makes the dismissal call resetWatchState on this fragment.
						builder.setOnDismissListener(WatchDismissListener3(this@with, 0))
					}.show()
			}
		}
	}

}
