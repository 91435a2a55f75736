package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiResponse
import kr.co.dalnoria.player.http.model.RoomRankResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.fragments.watch.ManagerMenuRoomRankCallback

/** Passes the room rank result and the base response on to the callback. */
internal class RoomRankResponseHandler(
    private val callback: ManagerMenuRoomRankCallback?
) : (BaseResponse, RoomRankResponse?, ApiResponse) -> Unit {
    override fun invoke(response: BaseResponse, roomRankResponse: RoomRankResponse?, apiResponse: ApiResponse) {
        // The argument order is swapped: the callback takes the rank result first and the base
        // response second.
        callback?.invoke(roomRankResponse, response)
    }
}
