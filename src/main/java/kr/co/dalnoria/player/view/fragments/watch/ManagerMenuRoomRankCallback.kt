/*
 * Handles the room-rank response for the manager menu dialog: a missing or unsuccessful result
 * sends a LiveRoomRank chat message to the socket view model and shows an error, and in every case
 * the dialog is closed if it is still the current destination.
 */
package kr.co.dalnoria.player.view.fragments.watch

import kr.co.dalnoria.player.http.model.RoomRankResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.socket.model.NewChatMessage
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

class ManagerMenuRoomRankCallback(private val fragment: ManagerMenuDialogFragment) : (RoomRankResponse?, BaseResponse?) -> Unit {

	override operator fun invoke(data: RoomRankResponse?, error: BaseResponse?) {
		if (data == null || !data.result) {
			fragment.socketVmLazy.value.handleChatMessage(
				NewChatMessage("LiveRoomRank", "").apply {
					roomid = ""
				}
			)

			// Prefers the parent fragment's view for the message and falls back to this dialog's
			// own root.
			val view = fragment.parentFragment?.view ?: fragment.requireBinding().root
			fragment.run {
				val message = error?.message ?: "하트 랭킹 불러오기 실패"
				Utility.showMessage(view, message)
			}
		}

		with(fragment.navController) {
			// Pops only when this dialog is on top, so a late callback does not pop some other
			// destination.
			if (currentDestination?.id == R.id.managerMenuDialogFragment) {
				popBackStack()
			}
		}
	}
}
