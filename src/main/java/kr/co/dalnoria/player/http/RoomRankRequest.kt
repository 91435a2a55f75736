/*
 * Requests the rank list of the room identified by mediaCode, asking for a fixed number of
 * entries. The parsed RoomRankResponse or the failure goes to the given handlers on
 * apiClient.handler.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.RoomRankResponse
import kr.co.dalnoria.player.vm.RequestLiveRoomRankErrorHandler
import kr.co.dalnoria.player.vm.RoomRankResponseHandler

internal class RoomRankRequest(
    private val tag: String, private val mediaCode: String, private val apiClient: ApiClient,
    private val successCallback: RoomRankResponseHandler, private val errorCallback: RequestLiveRoomRankErrorHandler,
): Function2<IAPIClient, ObjectMapper, Unit> {
    /**
     * This is not a constructor parameter, so every instance asks for 10 entries.
     */
    private val limit = 10
    override fun invoke(api: IAPIClient, parser: ObjectMapper) {
        // limit is sent as the third argument, after tag and mediaCode.
        api.getRoomRank(tag, mediaCode, limit).enqueue(
            ApiClient.ApiCallback(
                apiClient.handler, parser, RoomRankResponse::class.java, successCallback, errorCallback
            )
        )
    }
}
