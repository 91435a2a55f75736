/*
 * Adds a block on one user in a room through addBlock and reports the BaseResponse result or the
 * error through ApiCallback on apiClient.handler.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import retrofit2.Call

class RoomUserActionRequest(
    private val tag: String, private val toUserIdx: Long, private val type: String, private val expDay: Int?, private val roomid: String,
    private val apiClient: ApiClient, private val successCallback: Function3<BaseResponse, BaseResponse?, ApiClient.ApiResponse, Unit>,
    private val errorCallback: Function2<Call<String>, Throwable, Unit>
): Function2<IAPIClient, ObjectMapper, Unit> {
    override fun invoke(api: IAPIClient, parser: ObjectMapper) {
        // The success callback is passed unwrapped, so unlike BlockUsersRequest no LiveEventBus
        // event is posted. expDay may be null and is forwarded as is.
        api.addBlock(tag, toUserIdx, type, expDay, roomid).enqueue(ApiClient.ApiCallback(apiClient.handler, parser, BaseResponse::class.java, successCallback,
            errorCallback)
        )
    }
}
