/*
 * Issues a cancelBlock call for a set of user indexes when invoked with the API interface and a
 * Jackson ObjectMapper. The parsed BaseResponse goes first through MessageBlockCutCallback, which
 * can broadcast the indexes, and then to the caller's success callback.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import retrofit2.Call

class BlockUsersRequest(
    private val tag: String, val idx: Array<Long>, private val toUserIdx: Long?, private val type: String, private val roomid: String,
    private val apiClient: ApiClient,
    private val errorCallback: Function2<Call<String>, Throwable, Unit>, private val successCallback: Function3<BaseResponse, BaseResponse?, ApiClient.ApiResponse, Unit>,
): Function2<IAPIClient, ObjectMapper, Unit> {
    override fun invoke(api: IAPIClient, parser: ObjectMapper) {
        // The array is sent as a List, and the same array goes to MessageBlockCutCallback, so the
        // broadcast names exactly the indexes that were sent.
        api.cancelBlock(tag, idx.toList(), toUserIdx, type, roomid).enqueue(
            ApiClient.ApiCallback(apiClient.handler, parser, BaseResponse::class.java, MessageBlockCutCallback(idx, successCallback), errorCallback)
        )
    }
}
